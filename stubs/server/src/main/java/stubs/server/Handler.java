package stubs.server;

/** One backend method. Returns the answer's data (or a whole Reply); throws Refuse to say no. */
public interface Handler {
    Object handle(Req r);
}
