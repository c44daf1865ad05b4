/*
 * Checks what the app sets up on start: the database file, default configuration, the starter's
 * cached values, case-insensitive parameters, and which sending service starts for the user type
 * in CONFIGURACOES. Each test calls Host.start_ before reading state, and a changed TIPO_USUARIO
 * only takes effect on a further start_.
 */
package pridetia.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void freshInstallMakesTheDatabaseAndStartsTheSellersSending() throws Exception {
        Host.start_();
        assertTrue(new File(Host.app().getFilesDir(), "Database.db3").exists());
        assertEquals("2", Host.value("SELECT TIPO_USUARIO FROM CONFIGURACOES"));
        assertEquals("0.75", Host.value("SELECT PERC_FONTE FROM CONFIGURACOES"));
        assertEquals(0.75, starter._vfontsize, 0);
        assertEquals("F", starter._vtipoaparelho);
        assertTrue(starter._fusedlocation.IsConnected());
        assertEquals("", utils._get_parametro(starter.processBA, "usuario_acesso"));
        utils._set_parametro(starter.processBA, "usuario_acesso", "10");
        // The key differs only in case, and the count of 1 below shows it overwrites the same
        // PARAMETRO row instead of adding one.
        utils._set_parametro(starter.processBA, "USUARIO_ACESSO", "11");
        assertEquals("11", utils._get_parametro(starter.processBA, "Usuario_Acesso"));
        assertEquals("1", Host.value("SELECT COUNT(*) FROM PARAMETRO"));
        assertTrue(Host.services.containsKey(utilscomunicacaoservico.class));
        // Recreating the first activity must not start the sending service again, so no further
        // start is recorded.
        Host.stack.get(0).recreate();
        Host.idle(10);
        assertNull(shadowOf(Host.app()).getNextStartedService());
    }

    @Test
    public void aPromoterStartsThePromotersSending() throws Exception {
        Host.start_();
        Host.sql("UPDATE CONFIGURACOES SET TIPO_USUARIO=6");
        // The second start is what reads TIPO_USUARIO 6 and picks the promoter's service.
        Host.start_();
        assertEquals(6, starter._vtipousuario);
        assertTrue(Host.services.containsKey(utilscomunicacaoservicopromotor.class));
    }

    @Test
    public void configuracoesOpensTheSettings() {
        Host.start_();
        Host.click("Configurações");
        assertTrue(Host.top() instanceof utilsconfiguracao);
    }
}
