// Stand-in for the mobile ads SDK: ad load error.
package j5;

public class j_2 {
}
