// Stand-in for the Mobile Ads signal generator under its R8 name (play-services-ads is not served
// here); compile only.
package n2;

public class b_2 {
    public Object j;
    public Object u;
    public Object m;

    public h_2 t3(Object context, Object request, String format, Object extras, Object callback) {
        return new h_2();
    }
}
