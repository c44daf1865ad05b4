package pridetia.comercial;

public class digitacaovisitapromotor {
    public static Class<?> getObject() {
        return digitacaovisitapromotor.class;
    }
}
