/*
 * Robolectric tests of the settings screen. Each test first calls open(), which starts the app,
 * overwrites the CONFIGURACOES row with known values and opens the screen. The tests then drive
 * its widgets and action-bar actions and check the screen text, the stored row, the parameters
 * read through utils._get_parametro and fields on starter. They cover saving, leaving without
 * saving, and sharing the database file through a send intent.
 */
package pridetia.comercial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesTest {
    /**
     * Every test needs this first, since it starts the app and sets the row; the cast fails if
     * Configurações does not leave a utilsconfiguracao on top.
     */
    static utilsconfiguracao open() {
        Host.start_();
        Host.sql("UPDATE CONFIGURACOES SET CD_USUARIO='10', DS_SENHA='abc', NM_USUARIO='Joao Silva', END_ACESSO='http://fora/',"
                + " END_AMBIENTE='http://dentro/', ID_AMBIENTE='N', ID_REDE='S', PERC_FONTE=0.9, TIPO_APARELHO='Tablet', NR_SERIALVERSAO='7'");
        Host.click("Configurações");
        return (utilsconfiguracao) Host.top();
    }

    @Test
    public void theSettingsShowTheRowAndSaveWhatIsChanged() throws Exception {
        utilsconfiguracao c = open();
        String s = Host.screen();
        // Each text must be followed by a newline in the screen dump, so it has to end a line;
        // "0.90" is how the stored PERC_FONTE of 0.9 is shown.
        for (String t : new String[] {"Código", "10", "abc", "Joao Silva", "Endereço Acesso", "http://fora/", "0.90", "Tablet",
                "Rede Interna", "Homologação", "Versão APP/BD: 2024080101 / 7"})
            assertTrue(t + " in " + s, s.contains(t + "\n"));
        assertFalse(c._vcbambiente.getChecked());
        assertTrue(c._vcbrede.getChecked());
        ((android.widget.EditText) c._veditcodigo.getObject()).setText("22 ");
        // One click switches the shown address from END_ACESSO to END_AMBIENTE; the second test
        // checks that a second click switches it back.
        Host.click("Rede Interna");
        assertTrue(Host.screen().contains("http://dentro/\n"));
        ((android.widget.Spinner) c._spfonte.getObject()).setSelection(2);
        Host.run();
        Host.acao(starter._id_action_salva);
        assertTrue(Host.top() instanceof main);
        // Joining the columns with '|' checks the whole saved row in one query: the new code, the
        // font 0.65, both addresses and both flags now 'S'.
        assertEquals("22|abc|0.65|Tablet|http://dentro/|http://fora/|S|S", Host.value("SELECT CD_USUARIO||'|'||DS_SENHA||'|'||PERC_FONTE"
                + "||'|'||TIPO_APARELHO||'|'||END_AMBIENTE||'|'||END_ACESSO||'|'||ID_AMBIENTE||'|'||ID_REDE FROM CONFIGURACOES"));
        // Saving also publishes the user code and address as parameters and updates starter's
        // fields; the TIPO_APARELHO of "Tablet" becomes "T".
        assertEquals("22", utils._get_parametro(starter.processBA, "USUARIO_ACESSO"));
        assertEquals("http://dentro/", utils._get_parametro(starter.processBA, "ENDERECO_ACESSO"));
        assertEquals(0.65, starter._vfontsize, 0);
        assertEquals("T", starter._vtipoaparelho);
    }

    @Test
    public void homeLeavesWithoutSavingAndRedeInternaSwitchesBack() throws Exception {
        utilsconfiguracao c = open();
        Host.click("Rede Interna");
        Host.click("Rede Interna");
        assertTrue(Host.screen().contains("http://fora/\n"));
        ((android.widget.EditText) c._veditcodigo.getObject()).setText("33");
        // Home returns to main without writing, so the row keeps '10' and USUARIO_ACESSO stays
        // empty.
        Host.acao(starter._id_action_home);
        assertTrue(Host.top() instanceof main);
        assertEquals("10", Host.value("SELECT CD_USUARIO FROM CONFIGURACOES"));
        assertEquals("", utils._get_parametro(starter.processBA, "USUARIO_ACESSO"));
    }

    @Test
    public void theDownloadIconSharesTheDatabase() throws Exception {
        utilsconfiguracao c = open();
        // The last clickable ImageView in the window is the download icon.
        find(c.getWindow().getDecorView(), ImageView.class).performClick();
        // The share is prepared off the test thread, so this polls until an intent has been
        // captured.
        Host.waitUntil(() -> !Host.external.isEmpty());
        Intent i = Host.external.get(0);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("application/octet-stream", i.getType());
        // Masking the flags checks the read grant whatever other flags are set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri u = i.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", u.getScheme());
        // the copy stays in the app's own folder, out of external storage
        assertFalse(new java.io.File(starter._rp.GetSafeDirDefaultExternal(""), "DatabasePrideTia.db3").exists());
        // The shared stream must match the database file in starter._vpathdb byte for byte.
        byte[] db = Files.readAllBytes(new java.io.File(starter._vpathdb, "DatabasePrideTia.db3").toPath());
        // left open: closing a provider's stream needs --add-opens java.base/java.io under Robolectric
        assertArrayEquals(db, Host.app().getContentResolver().openInputStream(u).readAllBytes());
    }

    /** The last view of that type, in view order (the download icon is added after the action bar's icons). */
    static <T extends View> T find(View v, Class<T> type) {
        // v counts only if it is of the type and has a click listener. Any later match among its
        // children replaces it, so the last match in depth-first order wins; the result is null
        // when none match.
        T f = type.isInstance(v) && v.hasOnClickListeners() ? type.cast(v) : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T g = find(((ViewGroup) v).getChildAt(i), type);
                if (g != null)
                    f = g;
            }
        return f;
    }
}
