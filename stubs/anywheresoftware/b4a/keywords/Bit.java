// Stands in for the runtime's bitwise keyword functions (static).
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int Or(int a, int b) {
		return a | b;
	}

	public static int Xor(int a, int b) {
		return a ^ b;
	}

	public static int Not(int a) {
		return ~a;
	}

	public static int ShiftLeft(int a, int shift) {
		return a << shift;
	}

	public static int UnsignedShiftRight(int a, int shift) {
		return a >>> shift;
	}

	public static int ParseInt(String s, int radix) {
		return Integer.parseInt(s, radix);
	}

	public static String ToHexString(int a) {
		return Integer.toHexString(a);
	}
}
