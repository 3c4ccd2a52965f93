/*
 * Part of the server replacement (stub) for the app's backend: one file of a multipart request.
 */
package stubserver;

public final class Upload {
    public final String name;
    public final String filename;
    public final byte[] bytes;

    Upload(String name, String filename, byte[] bytes) {
        this.name = name;
        this.filename = filename;
        this.bytes = bytes;
    }
}
