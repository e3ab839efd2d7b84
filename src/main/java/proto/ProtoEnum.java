package proto;

/** An enum sent on the wire by its number. */
public interface ProtoEnum {
    int getNumber();
}
