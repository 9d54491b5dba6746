// Stand-in for the Mobile Ads client singleton and its error reporter under its R8 name
// (play-services-ads is not served here); compile only.
package e2;

public class l_2 {
    public static l_2 A = new l_2();
    public l_2 g = this;

    public void h(String where, Throwable error) {
    }
}
