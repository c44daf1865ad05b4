package pridetia.comercial;

public class digitacaopesquisalistagem {
    public static Class<?> getObject() {
        return digitacaopesquisalistagem.class;
    }
}
