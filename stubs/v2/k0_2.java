// Stand-in for Play services' ICertData stub base under its R8 name; compile only.
package v2;

public abstract class k0_2 implements l0_2 {
}
