package pridetia.comercial;

public class consultatitulosaberto {
    public static Class<?> getObject() {
        throw new UnsupportedOperationException();
    }
}
