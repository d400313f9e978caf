package com.adobe.fre;

/** Stand-in for the AIR runtime's function interface (the host). */
public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
