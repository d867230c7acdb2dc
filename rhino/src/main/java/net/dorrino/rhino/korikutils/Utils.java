package net.dorrino.rhino.korikutils;

import java.util.Arrays;

public class Utils {

	/**
	 * @return the array without its first element
	 */
	public static String[] stripArray(String[] array) {
		return Arrays.copyOfRange(array, 1, array.length);
	}

	/**
	 * @return the elements from start on, joined by delimiter
	 */
	public static String join(String[] array, String delimiter, int start) {
		return String.join(delimiter, Arrays.copyOfRange(array, start, array.length));
	}
}
