package app.device;

import java.io.IOException;

/**
 * An object that serializes itself into a JSON writer.
 */
interface JsonWritable {

    void writeTo(CourseWareAdapter writer) throws IOException;
}
