package com.zalvetro.pcbdesigncompanionfree;

/**
 * Reads the number typed into a calculator's field.
 */
public class FieldNumber {

	/**
	 * The number the text holds, or 0 for text that is no number yet, such as "." or "-.", so
	 * that it counts as not given.
	 */
	public static double parse(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
