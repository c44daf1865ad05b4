/*
 * Checks state registration validation through utilsfiscal._valida_inscricao_estadual, always
 * passing a null first argument. The cases show the state code is case-insensitive, punctuation is
 * ignored, ISENTO passes, and a changed check digit, a three-letter state or an SP number fail.
 */
package pridetia.comercial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsFiscalTest {
    static boolean valida(String uf, String inscricao) throws Exception {
        return utilsfiscal._valida_inscricao_estadual(null, uf, inscricao);
    }

    @Test
    public void acreChecksBothDigits() throws Exception {
        assertTrue(valida("AC", "0100482300112"));
        assertTrue(valida("ac", "01.004.823/001-12"));
        assertFalse(valida("AC", "0100482300113"));
        assertFalse(valida("AC", "0100482300122"));
    }

    @Test
    public void isentoPassesAndMalformedInputFails() throws Exception {
        assertTrue(valida("SP", "ISENTO"));
        assertFalse(valida("AC", ""));
        assertFalse(valida("ACR", "0100482300112"));
        // A leading 11 in place of 01 fails even though the two check digits are unchanged.
        assertFalse(valida("AC", "1100482300112"));
    }

    @Test
    public void otherStatesAreRefused() throws Exception {
        assertFalse(valida("SP", "0100482300112"));
    }
}
