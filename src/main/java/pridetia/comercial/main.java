package pridetia.comercial;

public class main {
    public static Class<?> getObject() {
        throw new UnsupportedOperationException();
    }
}
