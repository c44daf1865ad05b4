/*
 * Robolectric tests of the print queue screen, using shadowed Bluetooth and a test server from
 * Host.servidor. abre() names a fake device "MPT-III", optionally pairs it, and starts a thread
 * that copies every byte written to its RFCOMM socket into impresso. It then inserts two queue
 * rows and opens Fila Impressão. atualiza() fetches the invoice and slips, and recebido() waits
 * for the printer's bytes, so tests can compare exact byte sequences. Each test must call abre()
 * first; para() stops the server after each test.
 */
package pridetia.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImpressaoTest {
    /**
     * Address of the fake printer, also used to connect the second printer in the last test.
     */
    static final String MAC = "00:11:22:33:44:55";
    servidor.Servidor srv;
    /**
     * Written by the reader thread and read by the test thread; ByteArrayOutputStream's methods
     * are synchronized.
     */
    final ByteArrayOutputStream impresso = new ByteArrayOutputStream();

    /** Starts the app with a queue row for today and one for another day (and the printer "MPT-III" paired), then opens Fila Impressão. */
    void abre(boolean pareada) throws Exception {
        Host.start_();
        shadowOf(Host.app()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice d = a.getRemoteDevice(MAC);
        shadowOf(d).setName("MPT-III");
        if (pareada)
            shadowOf(a).setBondedDevices(Set.of(d));
        // This stream yields whatever the app writes to the socket. The thread reads until end of
        // stream and ignores an IOException. It is a daemon so it cannot keep the JVM alive.
        InputStream in = shadowOf(d.createRfcommSocketToServiceRecord(null)).getOutputStreamSink();
        Thread t = new Thread(() -> {
            try {
                for (int c; (c = in.read()) >= 0; )
                    impresso.write(c);
            } catch (java.io.IOException e) {
            }
        });
        t.setDaemon(true);
        t.start();
        srv = Host.servidor("10", "1234");
        // Row 9001 carries today's date in dd/MM/yyyy and 9002 a fixed past date, so the day's
        // list shows only 9001, all with status 0.
        Host.sql("INSERT INTO fila_impressao (pedido, cliente, data, status) VALUES (9001, 500, ?, 0)",
                new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
        Host.sql("INSERT INTO fila_impressao (pedido, cliente, data, status) VALUES (9002, 501, '01/01/2024', 0)");
        Host.click("Fila Impressão");
        // Gives the screen's start and connection attempt time to run; the wait for _impressoraok
        // happens only when a printer is paired.
        Host.idle(5000);
        if (pareada)
            Host.waitUntil(() -> consulta_fila_impressao._impressoraok);
    }

    @After
    public void para() {
        if (srv != null)
            srv.stop();
    }

    /** Atualiza: downloads the invoice and slips; the row moves to status 1 and is then listed under "1-NF/Boleto Impressa". */
    void atualiza() throws Exception {
        Host.acao(starter._id_action_atualiza);
        // The download finishes asynchronously, so this polls until the single row reaches status
        // 1.
        Host.waitUntil(() -> "1".equals(Host.value("SELECT status FROM fila_impressao")));
        ((android.widget.Spinner) consulta_fila_impressao.mostCurrent._vspstatus.getObject()).setSelection(1);
        Host.run();
    }

    /** The bytes the printer received, once at least n have come. */
    String recebido(int n) throws Exception {
        // Idling inside the check keeps the main looper running, so sends queued on it can
        // progress while waiting.
        Host.waitUntil(() -> {
            Host.idle(100);
            return impresso.size() >= n;
        });
        // ISO-8859-1 maps each byte 0–255 to the char of the same value, so char codes equal the
        // printed bytes, which the image test relies on.
        return impresso.toString(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void abrirConectaAImpressoraEListaAFilaDoDia() throws Exception {
        abre(true);
        assertTrue(Host.dialog().contains("Impressão conectada"));
        assertTrue(Host.screen().contains("9001"));
        assertFalse(Host.screen().contains("9002"));
    }

    @Test
    public void atualizaBaixaNotaEBoletosDoServidor() throws Exception {
        abre(true);
        atualiza();
        assertTrue(Host.value("SELECT dadosNF FROM fila_impressao").startsWith("DANFE SIMPLIFICADO"));
        assertTrue(Host.value("SELECT dadosBoleto FROM fila_impressao").contains("\"DOCUMENTO\":\"123456/2\""));
        assertTrue(Host.screen().contains("9001"));
        Host.acao(starter._id_action_consulta);
        assertTrue(Host.dialog().contains("VALOR TOTAL R$ 603,00"));
    }

    @Test
    public void imprimeANotaComoTexto() throws Exception {
        abre(true);
        atualiza();
        Host.acao(starter._id_action_print);
        // The positive button chooses the invoice text; the neutral button, in the next test,
        // chooses the slip image.
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        String nf = Host.value("SELECT dadosNF FROM fila_impressao");
        // The 5 bytes "\033@\033!\010", plus the text and one "\n", give nf.length() + 6 bytes.
        assertEquals("\033@\033!\010" + nf + "\n", recebido(nf.length() + 6));
    }

    @Test
    public void imprimeOBoletoComoImagem() throws Exception {
        abre(true);
        atualiza();
        Host.acao(starter._id_action_print);
        Host.answer(DialogInterface.BUTTON_NEUTRAL);
        String s = recebido(10);
        // The 10-byte header ends with the width in bytes and the height in rows, each sent low
        // byte first. A block is header plus w*h data plus 4 trailing bytes; for example w=48 and
        // h=100 give n=4814.
        int w = s.charAt(6) + 256 * s.charAt(7), h = s.charAt(8) + 256 * s.charAt(9), n = 10 + w * h + 4, tinta = 0, bits = 0;
        // The image is sent twice, so the test waits for 2n bytes and checks that both headers
        // match.
        s = recebido(2 * n);
        assertEquals(2 * n, s.length());
        assertEquals(s.substring(0, 10), s.substring(n, n + 10));
        assertEquals("\033@\035v0\000", s.substring(0, 6));
        android.graphics.Bitmap png = android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(starter._rp.GetSafeDirDefaultExternal("") + "/print.png"));
        // The width in bytes rounds the pixel width up to whole bytes of 8 pixels; for example 380
        // px gives 48.
        assertEquals((png.getWidth() + 7) / 8, w);
        assertEquals(png.getHeight(), h);
        // Counts non-white pixels, ignoring alpha, in the saved print.png. The next loop counts
        // set bits in the second copy's data, so equality means one set bit per inked pixel.
        for (int y = 0; y < h; y++)
            for (int x = 0; x < png.getWidth(); x++)
                tinta += (png.getPixel(x, y) & 0xffffff) != 0xffffff ? 1 : 0;
        for (char c : s.substring(n + 10, 2 * n - 4).toCharArray())
            bits += Integer.bitCount(c);
        assertTrue(tinta > 1000);
        assertEquals(tinta, bits);
        assertTrue(s.endsWith("\n\n\n\n"));
    }

    @Test
    public void semImpressoraPareadaNaoImprime() throws Exception {
        // With nothing paired the screen does not wait for a connection, and the print action only
        // reports the disconnect.
        abre(false);
        Host.acao(starter._id_action_print);
        assertTrue(Host.dialog().contains("Impressora desconectada"));
        // a send that fails keeps the buffer for the next attempt
        b4a.example.bt_printer p = consulta_fila_impressao.mostCurrent._printer;
        p._addbuffer_writeline("teste");
        p._sendbuffertoprinter();
        assertTrue(p._buffer.length > 0);
    }

    @Test
    public void comandosEDescobertaDaImpressora() throws Exception {
        abre(true);
        b4a.example.bt_printer p = consulta_fila_impressao.mostCurrent._printer;
        // Queues a barcode, tab stops 8 and 16, and a 16x2 white bitmap with one black pixel at
        // (0,1).
        p._addbuffer_barcode("123456");
        p._addbuffer_tab(new int[] {8, 16});
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        b.InitializeMutable(16, 2);
        b.getObject().eraseColor(android.graphics.Color.WHITE);
        b.getObject().setPixel(0, 1, android.graphics.Color.BLACK);
        p._addbuffer_bitmapalternativecoding(b);
        // the preview draws the image 24dip from the left, at its own width
        assertEquals(android.graphics.Color.BLACK, p._preview().getObject().getPixel(24, p._preview().getHeight() - 1));
        p._sendbuffertoprinter();
        // 49 bytes: the barcode block, then the tab stops as octal 010 and 020 ending in a zero
        // byte, then the bitmap's 4 data bytes, in which a single set bit (octal 200) stands for
        // the black pixel.
        assertEquals("\033a\001\035hP\035w\002\035H\001\035k\004123456\000\033!\000\n" + "\033D\005\017\000\010\020\000"
                + "\033@\0332\035*\002\002\000\000\200\000\035/\000", recebido(49));
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF");
        shadowOf(d).setName("OUTRA");
        p._discoverprinters();
        // A fake discovery broadcast; Host.run() delivers it, so the device named OUTRA becomes
        // the first entry in _devices.
        Host.app().sendBroadcast(new android.content.Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        Host.run();
        assertEquals("OUTRA", ((b4a.example.bt_printer._nameandmac) p._devices.Get(0)).Name);
        // a host without ConnectedToPrint still gets connected
        b4a.example.bt_printer q = new b4a.example.bt_printer();
        // A second printer object, created with the host "outra", connects to the fake printer's
        // MAC; connecting is asynchronous, so the test polls _connected.
        q._initialize(consulta_fila_impressao.mostCurrent.activityBA, consulta_fila_impressao.getObject(), "outra", "UTF8");
        q._connecttoprinter(MAC);
        Host.waitUntil(() -> q._connected);
    }
}
