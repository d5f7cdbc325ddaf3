package com.teltetec.util;

import org.anddev.andengine.d.d.b_2;

/**
 * Shows a non-negative integer as a row of digit sprites.
 */
public final class DigitCounter {
    // ===========================================================
    // Fields
    // ===========================================================

    private int digitCount;
    private float height;
    private float totalWidth;

    private float digitWidth;
    private float offsetX;
    private float offsetY;

    private org.anddev.andengine.d.f.a[] digits;
    private b_2 scene;

    private int value;
    private boolean centered;

    // ===========================================================
    // Constructors
    // ===========================================================

    /**
     * Create a digit counter showing 0.
     * @param digitCount The number of digit sprites
     * @param w          The total width, split evenly among the digits
     * @param h          The height of each digit
     * @param centered   Whether the shown digits are centered instead of left-aligned
     * @param digitSpriteRegion The texture region the digit sprites are built from
     * @param scene      The scene the digits are attached to
     */
    public DigitCounter(int digitCount, float w, float h,
    		boolean centered, org.anddev.andengine.opengl.c.c.c digitSpriteRegion, b_2 scene) {
    	this.digitCount = digitCount;
        this.height = h;
        this.totalWidth = w;
        this.scene = scene;
        this.offsetX = 0;
        this.offsetY = 0;
        // digitCount must be positive; zero makes the width infinite and the array empty. Example:
        // w 120 with 4 digits gives 30 per digit.
        this.digitWidth = w / digitCount;
     
        this.digits = new org.anddev.andengine.d.f.a[digitCount];
        for (int i=0; i < this.digits.length; i++) {
        	this.digits[i] = new org.anddev.andengine.d.f.a(this.digitWidth,
        			h, digitSpriteRegion.p(), (byte) 0);
        }

        this.centered = centered;
        // Starts at 0 so only the last digit is shown and the layout is computed once.
        this.setValue(0);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * Adds the digit sprites to layer 3 of the scene.
     */
    public final void attachDigits() {
    	for (int i=0; i<this.digits.length; i++) {
    		// All digits go to layer 3 of the scene.
    		this.scene.b(3).b(digits[i]);
    	}
    }

    public final void setOffset(float offsetX, float offsetY) {
    	this.offsetX = offsetX;
    	this.offsetY = offsetY;
    	this.layoutDigits();
    }

    /**
     * Digits hidden as leading positions are skipped, and the shown ones are packed from the
     * offset.
     */
    private void layoutDigits() {
    	if (this.centered) {
    		int virtualDigitCount = 0;
        	for (int i=0; i<this.digits.length; i++) {
        		// Counts leading hidden digits; setValue hides only a leading run, so the first
        		// shown digit ends it.
        		if (this.digits[i].d_()) break;
        		virtualDigitCount++;
        	}
        	// Shifts right by half the hidden width. Example: 4 digits of 30 showing "7" hides 3,
        	// so the digit starts at offsetX + 45.
        	float centeredX = this.offsetX +
        		(virtualDigitCount * this.digitWidth / 2);

        	for (int i=virtualDigitCount; i<this.digitCount; i++) {
            	float fromX = centeredX + ((i-virtualDigitCount) * this.digitWidth);
            	float fromY = this.offsetY;
        		this.digits[i].a_(fromX, fromY);
        	}
    	} else {
    		int virtualDigitCount = 0;
        	for (int i=0; i<this.digits.length; i++) {
        		if (this.digits[i].d_()) break;
        		virtualDigitCount++;
        	}

        	for (int i=virtualDigitCount; i<this.digits.length; i++) {
            	float fromX = this.offsetX + ((i-virtualDigitCount) * this.digitWidth);
            	float fromY = this.offsetY;
            	this.digits[i].a_(fromX, fromY);
        	}
    	}
    }

    /**
     * Updates the digits of the counter; values that do not fit are shown as 0.
     * @param value main value
     */
    public final void setValue(int value) {
    	this.value = value;
    	// Values that do not fit in digitCount digits, and negatives, are shown as 0. Example: 4
    	// digits accept 0 to 9999.
    	if (this.value < 0 || this.value >= Math.pow(10, this.digitCount)) {
    		this.value = 0;
    	}

    	String strVal = String.valueOf(this.value);
    	int strLength = strVal.length();

    	// Leading positions beyond the number's length are hidden, so no zero padding appears.
    	for (int i=0; i<this.digitCount - strLength; i++) {
    		this.digits[i].b(false);
    	}
    	for (int i=this.digitCount - strLength; i<this.digitCount; i++) {
    		this.digits[i].b(true);
    		// Each shown sprite gets the decimal value of its character as its frame.
    		this.digits[i].d(
    				Integer.parseInt(
    						String.valueOf(strVal.charAt(i-(this.digitCount - strLength)))
    				)
    			);
    	}

    	// Shown digits change with the length, so positions are recomputed.
    	this.layoutDigits();
    }
    
    /**
     * Removes the digit sprites from the scene.
     */
    public final void detachDigits() {
    	for (int i=0; i<this.digits.length; i++) {
    		this.scene.b(this.digits[i]);
    	}
    }

	public final int getValue() {
		return value;
	}
    
}
