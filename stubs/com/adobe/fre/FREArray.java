package com.adobe.fre;

/** Stand-in for the AIR runtime's ActionScript Array (the host). */
public class FREArray extends FREObject {
	private FREArray(int length) {
		super(new FREObject[length]);
	}

	public static FREArray newArray(int numElements) {
		return new FREArray(numElements);
	}

	public long getLength() {
		return ((FREObject[]) value).length;
	}

	/**
	 * No thread check here, unlike AIR's FREWrongThreadException.
	 */
	public FREObject getObjectAt(long index) {
		return ((FREObject[]) value)[(int) index];
	}

	public void setObjectAt(long index, FREObject value) {
		((FREObject[]) this.value)[(int) index] = value;
	}
}
