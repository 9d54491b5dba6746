// Stand-in for Play services' ConnectionResult under its R8 name (merged client code); compile only.
package google.signature;

public class b_2 {
    public int i;
}
