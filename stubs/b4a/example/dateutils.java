// Stand-in for b4a.example.dateutils (B4X DateUtils library): only its Period type.
package b4a.example;

public class dateutils {

    /**
     * DateUtils' Period also has Years, Months and Seconds fields, which this stub lacks.
     */
    public static class _period {
        public int Days;
        public int Hours;
        public int Minutes;
        public _period() {
        }
    }
}
