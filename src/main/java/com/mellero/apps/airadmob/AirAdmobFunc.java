/*
 * Ties one function name to the shared dispatcher: call casts the runtime's context to
 * AirAdmobContext and forwards the name with the raw arguments.
 */
package com.mellero.apps.airadmob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * One ActionScript function: the call goes to AirAdmobContext.doCommand under the function's name.
 */
public class AirAdmobFunc implements FREFunction {
    private String name;

    public AirAdmobFunc(String name) {
        this.name = name;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // The cast throws ClassCastException if any other FREContext type is passed in.
        return ((AirAdmobContext) context).doCommand(name, context, args);
    }
}
