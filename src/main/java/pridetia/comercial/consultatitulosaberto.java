package pridetia.comercial;

public class consultatitulosaberto {
    public static Class<?> getObject() {
        return consultatitulosaberto.class;
    }
}
