package pridetia.comercial;

public class digitacaovisitapromotor {
    public static Class<?> getObject() {
        throw new UnsupportedOperationException();
    }
}
