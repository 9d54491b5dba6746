// Stand-in for a Mobile Ads internal result holder under its R8 name (play-services-ads is not
// served here); compile only.
package n2;

public class h_2 {
    public h_2 c = this;

    public Object f() {
        return null;
    }
}
