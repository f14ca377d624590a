/*
 * Forwards each call to one android.util.JsonWriter and returns itself, so writers can chain calls
 * such as beginObject().name(..).value(..).endObject(). JsonWritable objects write their fields
 * through it. Calls must follow JSON order, with a name before each value inside an object, or
 * JsonWriter throws IllegalStateException.
 */
package app.device;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * Small JSON writer over android.util.JsonWriter. A null value is written as JSON null.
 */
final class CourseWareAdapter {

    private final JsonWriter writer;

    CourseWareAdapter(Writer out) {
        writer = new JsonWriter(out);
    }

    CourseWareAdapter beginObject() throws IOException {
        writer.beginObject();
        return this;
    }

    CourseWareAdapter endObject() throws IOException {
        writer.endObject();
        return this;
    }

    CourseWareAdapter name(String name) throws IOException {
        writer.name(name);
        return this;
    }

    CourseWareAdapter value(long value) throws IOException {
        writer.value(value);
        return this;
    }

    CourseWareAdapter value(Boolean value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.booleanValue());
        }
        return this;
    }

    // Boxed as Float so the text stays short: 0.45f is written as 0.45.
    CourseWareAdapter value(float value) throws IOException {
        writer.value(Float.valueOf(value));
        return this;
    }

    /**
     * A null string goes to JsonWriter, which writes it as JSON null.
     */
    CourseWareAdapter stringValue(String value) throws IOException {
        writer.value(value);
        return this;
    }

    /**
     * Also closes the Writer given to the constructor. JsonWriter throws IOException when the
     * document is incomplete.
     */
    void close() throws IOException {
        writer.close();
    }
}
