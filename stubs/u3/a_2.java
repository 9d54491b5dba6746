// Stand-in for an empty Play services marker interface under its R8 name; compile only.
package u3;

public interface a_2 {
}
