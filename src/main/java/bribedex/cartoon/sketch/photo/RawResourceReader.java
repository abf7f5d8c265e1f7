/*
 * Reads a raw resource line by line into one string and turns any IOException into an unchecked
 * RuntimeException naming the resource id.
 */
package bribedex.cartoon.sketch.photo;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a raw resource, such as a fragment shader, as text.
 */
public class RawResourceReader {

    public static String readTextFileFromRawResource(Context context, int resourceId) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getResources().openRawResource(resourceId)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so each line gets '\n' back; a last line with
                // no terminator still ends in one.
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read raw resource " + resourceId, e);
        }
        return text.toString();
    }
}
