/*
 * Splits each line with one regex into a function name and typed arguments, runs them through
 * Host.call, and prints only the events added during that call.
 */
package com.mellero.apps.airadmob;

import com.adobe.fre.FREObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The example host, left out of the tests: runs the calls in the file named by -Dcalls, one a
 * line, as in: showNative 10 20 300 200 "n1" or addTestDevice ["A","B"]. After each call it runs
 * the main looper, then prints what the call returned and the status events.
 */
public class ExampleHost extends Host {

    @Test
    public void run() throws Exception {
        // Robolectric log output goes to standard output, so log lines appear between the printed
        // calls.
        ShadowLog.stream = System.out;
        // Group 1 is a quoted string without its quotes, group 2 is the text inside brackets, and
        // group 3 is any other run of non-space characters.
        Pattern token = Pattern.compile("\"([^\"]*)\"|\\[([^\\]]*)]|(\\S+)");
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            Matcher matcher = token.matcher(line);
            // A blank line has no token and is skipped.
            if (!matcher.find()) {
                continue;
            }
            // The name is the whole first match, so a quoted name would keep its quotes.
            String name = matcher.group();
            List<Object> args = new ArrayList<>();
            while (matcher.find()) {
                args.add(parse(matcher));
            }
            System.out.println("> " + line.trim());
            // The list size before the call marks where this call's events begin.
            int seen = context.events.size();
            FREObject result = call(name, args.toArray());
            idle();
            System.out.println("  returned " + result);
            for (String event : context.events.subList(seen, context.events.size())) {
                System.out.println("  event " + event);
            }
        }
    }

    private static Object parse(Matcher matcher) {
        if (matcher.group(1) != null) {
            return matcher.group(1);
        }
        if (matcher.group(2) != null) {
            // Quotes are stripped and the items are split at commas: ["A","B"] gives A and B, and
            // [] gives an empty array.
            String items = matcher.group(2).replace("\"", "").trim();
            return items.isEmpty() ? new String[0] : items.split("\\s*,\\s*");
        }
        String word = matcher.group(3);
        // Only the exact lowercase words true and false become Booleans.
        if (word.equals("true") || word.equals("false")) {
            return Boolean.parseBoolean(word);
        }
        // Example: 10 becomes Integer 10 and 2.5 becomes Double 2.5; an unquoted word that is not
        // a number throws NumberFormatException and ends the run.
        return word.matches("-?\\d+") ? (Object) Integer.parseInt(word) : (Object) Double.parseDouble(word);
    }
}
