// Stand-in for the mobile ads SDK: an object handed to the backend at initialisation.
package w6;

public class oy {
}
