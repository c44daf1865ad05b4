package pridetia.comercial;

public class digitacaopesquisalistagem {
    public static Class<?> getObject() {
        throw new UnsupportedOperationException();
    }
}
