package com.adobe.fre;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the AIR runtime's ActionScript value (the host): a String, Number or Boolean, or an Object with properties. */
public class FREObject {
	protected Object value;
	private Map<String, FREObject> properties;

	protected FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(double value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	/**
	 * Ignores args and keeps the class name as the value, unlike AIR, which builds an ActionScript
	 * instance of that class.
	 */
	public static FREObject newObject(String className, FREObject[] args) {
		FREObject object = new FREObject(className);
		object.properties = new LinkedHashMap<>();
		return object;
	}

	public String getAsString() {
		return (String) value;
	}

	public int getAsInt() {
		return ((Number) value).intValue();
	}

	public double getAsDouble() {
		return ((Number) value).doubleValue();
	}

	public boolean getAsBool() {
		return (Boolean) value;
	}

	public FREObject getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, FREObject value) {
		properties.put(name, value);
	}

	@Override
	public String toString() {
		return String.valueOf(properties == null ? value : properties);
	}
}
