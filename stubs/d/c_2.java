// Stand-in for androidx.activity's StartActivityForResult contract (Intent in, ActivityResult out).
package d;

public class c_2 {
}
