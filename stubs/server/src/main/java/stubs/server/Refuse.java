package stubs.server;

/** A refusal: the answer becomes {"status":false,"msg":<message>}. */
public class Refuse extends RuntimeException {
    public Refuse(String msg) {
        super(msg, null, false, false);
    }
}
