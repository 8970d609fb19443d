/*
 * Three fixed placements, each tied to the int that getValue() returns and that is stored or sent
 * instead of the constant.
 */
package com.calldorado.android;

/**
 * Where the overlay is placed on the screen while no dragged position is kept. The value is what
 * Config stores as the window location and what WIC_POSITION's "wicPosition" extra carries; a
 * style's "position" attribute names a constant.
 */
public enum WicPosition {
	/**
	 * These ints are what Config keeps, so renumbering them would misread positions that are
	 * already stored.
	 */
	TOP(0), CENTER(1), BOTTOM(2);

	private final int value;

	WicPosition(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
