/*
 * Covers visit recording for sellers and promoters. cliente sets the user type, which only takes
 * effect on the second Host.start_, puts client 500 on today's route, turns on the GPS, route and
 * interval checks and sets the device position before opening the client menu. promotor continues
 * into the promoter's visit form; foto, check and cell drive that form's photo views, completion
 * mark and stock grid, and cor reads back a saved photo.
 */
package pridetia.comercial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import anywheresoftware.b4a.keywords.DateTime;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VisitasTest {
    /** Client 500 at the device's position, on today's route; a seller (tipo 2) or a promoter (tipo 6). */
    static void cliente(int tipo) throws Exception {
        Host.start_();
        Host.cliente("500", "MERCADO X");
        Host.sql("UPDATE CONFIGURACOES SET TIPO_USUARIO=?", tipo);
        Host.start_();
        Host.sql("INSERT INTO roteiro VALUES (500,date('now'),1)");
        // HORA_JUSTIFICATIVA an hour ago lies outside the 10-minute TEMPO_ENTRE_CLIENTES window,
        // so the first visit is allowed.
        for (String[] p : new String[][] {{"VALIDA_GPS", "S"}, {"ROTEIRO_OBRIGATORIO", "S"}, {"DISTANCIA_GPS_VISITA", "100"}, {"TEMPO_ENTRE_CLIENTES", "10"},
                {"HORA_JUSTIFICATIVA", "" + (System.currentTimeMillis() - 3600000L)}})
            utils._set_parametro(starter.processBA, p[0], p[1]);
        Host.posicao(-23.5, -46.6);
        Host.click("Clientes");
        Host.click("MERCADO X");
    }

    @Test
    public void aVisitWithAReasonIsSavedAndListedAndAnotherTooSoonIsRefused() throws Exception {
        cliente(2);
        Host.sql("INSERT INTO motivovisita VALUES (1,'FECHADO'),(2,'SEM ESTOQUE')");
        Host.click("Digitar Visita");
        digitacaovisitanegativa v = (digitacaovisitanegativa) Host.top();
        ((android.widget.Spinner) v._vlistmotivo.getObject()).setSelection(1);
        v._veditobs.setText("voltar amanha");
        Host.acao(starter._id_action_salva);
        assertTrue(Host.screen(), Host.screen().contains("Tp.\nData\nMotivo\nV\n"));
        assertTrue(Host.screen().contains("\n2-SEM ESTOQUE\n"));
        // The note is stored upper-cased, enviado empty and naRota 1 from today's route row.
        assertEquals("500|V|2-SEM ESTOQUE|VOLTAR AMANHA|-23.5|-46.6|1|", Host.value(
                "SELECT cliente||'|'||tipo||'|'||motivo||'|'||observacao||'|'||latitude||'|'||longitude||'|'||naRota||'|'||enviado FROM visitas"));
        Host.acao(starter._id_action_novo);
        // The visit just saved is under 10 minutes old, so a second one is refused and nothing is
        // added.
        assertTrue(Host.dialog().contains("Ultima justificativa digitada a menos de 10 minutos..."));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.top() instanceof menuclienteselecionado);
        assertEquals("1", Host.value("SELECT count(*) FROM visitas"));
    }

    @Test
    public void aSentVisitCannotBeEditedNorAnOrdersVisitDeleted() throws Exception {
        cliente(2);
        // Three rows: one already sent, one free to change, one tied to order 9; only the free one
        // may be deleted.
        Host.sql("INSERT INTO visitas (cliente, data, tipo, motivo, enviado, pedido) VALUES (500,'01/02/2025 10:00:00','V','1-FECHADO','E',NULL),"
                + "(500,'02/02/2025 10:00:00','V','2-SEM ESTOQUE','',NULL),(500,'03/02/2025 10:00:00','P','','',9)");
        Host.click("Listar Visitas");
        Host.click("1-FECHADO");
        Host.acao(starter._id_action_altera);
        assertEquals("Registro já enviado ou vinculado ao pedido, impossivel alterar", ShadowToast.getTextOfLatestToast());
        assertFalse(Host.screen().contains("Observação"));
        Host.click("Pedido: 9");
        Host.dismissNext();
        // Deleting the order's visit asks no confirmation and keeps the row.
        Host.acao(starter._id_action_exclui);
        assertFalse(Host.shown().contains("Deseja realmente excluir o registro ?"));
        Host.click("2-SEM ESTOQUE");
        Host.answerNext(DialogInterface.BUTTON_POSITIVE);
        Host.acao(starter._id_action_exclui);
        // Order-visit rows print their tipo and others their motivo, a compact check that only
        // 2-SEM ESTOQUE was removed.
        assertEquals("1-FECHADO;P", Host.value("SELECT group_concat(CASE tipo WHEN 'P' THEN tipo ELSE motivo END, ';') FROM visitas"));
        assertFalse(Host.screen().contains("2-SEM ESTOQUE"));
    }

    /** The promoter's visit screen for client 500, who bought from NESTLE (LEITE) and UNILEVER (SABAO) last month. */
    static void promotor() throws Exception {
        cliente(6);
        Host.sql("INSERT INTO operacao_promotor VALUES (1,'REPOSICAO'),(2,'LIMPEZA')");
        Host.sql("INSERT INTO fornecedor VALUES (7,'NESTLE'),(8,'UNILEVER')");
        Host.sql("INSERT INTO produto (idProduto, nome, fornecedor) VALUES (1,'LEITE',7),(3,'SABAO',8)");
        // Purchases dated a month ago are what put NESTLE and UNILEVER products on this visit.
        Host.sql("INSERT INTO historicopedidoitem (cliente, produto, dataPedido) VALUES (500,1,date('now','-1 month')),(500,3,date('now','-1 month'))");
        Host.click("Digitar Visita");
        Host.click("7-NESTLE");
    }

    @Test
    public void aPromotersVisitWithPhotosAndStockOutsIsSaved() throws Exception {
        promotor();
        foto("FOTO1_0", 0xFFFF0000);
        // The mark stays after one photo and goes once the second is taken.
        check(true);
        foto("FOTO2_0", 0xFF0000FF);
        check(false);
        ((android.widget.Spinner) Host.top().getWindow().getDecorView().findViewWithTag("ATIVID_0")).setSelection(2);
        Host.click("Ruptura");
        cell("LEITE", 2);
        // Keys 1 and 2 give LEITE a stock of 12; SABAO's cell is then tapped twice and ends with
        // rupture 0 and no stock.
        for (Object k : new Object[] {1, 2, "SALVAR"})
            Host.top().getWindow().getDecorView().findViewWithTag(k).performClick();
        cell("SABAO", 3);
        cell("SABAO", 3);
        Host.acao(starter._id_action_home);
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        Host.click("Salvar");
        assertTrue(Host.top() instanceof menuclienteselecionadopromotor);
        // Check-in and check-out both use the device position; the last field checks checkout is
        // not before checkin.
        assertEquals("500|-23.5|-46.6|-23.5|-46.6|1", Host.value("SELECT cd_cliente||'|'||nr_latitude_in||'|'||nr_longitude_in||'|'||nr_latitude_out||'|'||nr_longitude_out"
                + "||'|'||(dt_checkin > 0 AND dt_checkout >= dt_checkin) FROM visita_promotor"));
        String visita = Host.value("SELECT cd_visita_android FROM visita_promotor");
        assertEquals("1|7|2-LIMPEZA", Host.value("SELECT count(*)||'|'||cd_item||'|'||id_tipo FROM visita_promotor_item WHERE cd_visita=?", visita));
        assertTrue(android.graphics.Color.red(cor("foto1")) > 200 && android.graphics.Color.blue(cor("foto2")) > 200);
        // 1/12/ is LEITE with stock 12 and empty rupture; 3//0 is SABAO.
        assertEquals("1/12/;3//0", Host.value("SELECT group_concat(cd_item||'/'||qt_estoque||'/'||id_ruptura, ';') FROM visita_promotor_ruptura WHERE cd_visita=?", visita));
    }

    @Test
    public void anItemWithOnlyOnePhotoStopsTheSave() throws Exception {
        promotor();
        foto("FOTO1_0", 0xFFFF0000);
        Host.click("Salvar");
        assertTrue(Host.dialog().contains("Foto 2 do item 7-NESTLE não capturada."));
        assertEquals("0", Host.value("SELECT count(*) FROM visita_promotor"));
    }

    @Test
    public void thePromotersVisitListAndTheSurveyListShowTheClientsRows() throws Exception {
        cliente(6);
        // GregorianCalendar months start at 0, so 9 is October: 5 October 2025, 09:30.
        long t = new java.util.GregorianCalendar(2025, 9, 5, 9, 30).getTimeInMillis();
        // Visit 1 (sent) is at t, visit 2 one day later, and visit 3, two days later, belongs to
        // client 501 and must not be listed.
        Host.sql("INSERT INTO visita_promotor (cd_visita_android, cd_cliente, dt_checkin, dt_checkout, id_enviado) VALUES ('1',500,?,?,'E'),('2',500,?,?,''),('3',501,?,?,'')",
                t, t + 60000, t + 86400000L, t + 86460000L, t + 172800000L, t + 172800000L);
        Host.sql("INSERT INTO produto (idProduto, nome) VALUES (1,'LEITE')");
        Host.sql("INSERT INTO pesquisa_mercado VALUES (500,'05/10/2025',1,4.5),(501,'05/10/2025',1,9)");
        DateTime.setDateFormat("MM/dd/yyyy");
        Host.click("Listar Visitas");
        // Dates appear day first although DateTime was set to MM/dd/yyyy, newest first: 06/10
        // unsent, then 05/10 sent.
        assertTrue(Host.screen(), Host.screen().contains("Check-in\nCheck-out\nEnviado\n06/10/2025 09:30:00\n06/10/2025 09:31:00\nNão\n05/10/2025 09:30:00\n05/10/2025 09:31:00\nSim\n"));
        assertFalse(Host.screen().contains("07/10/2025"));
        Host.acao(starter._id_action_home);
        Host.click("Pesquisa Mercado");
        assertTrue(Host.screen(), Host.screen().contains("Data\nProduto\nPreço\n05/10/2025\n1-LEITE\n4.50\nPesquisa Mercado"));
    }

    /** Taps the photo view with that tag, then plays the camera: it writes the photo where the intent asked and answers OK. */
    static void foto(String tag, int cor) throws Exception {
        Host.top().getWindow().getDecorView().findViewWithTag(tag).performClick();
        Host.run();
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(cor);
        // The photo is written to the provider's shared folder as tempimage.jpg before the result
        // is delivered.
        try (FileOutputStream o = new FileOutputStream(new java.io.File(starter._provider._sharedfolder, "tempimage.jpg"))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The last recorded external intent is the camera request; removing it leaves the next
        // foto to find its own.
        android.content.Intent i = Host.external.remove(Host.external.size() - 1);
        assertEquals("android.media.action.IMAGE_CAPTURE", i.getAction());
        // An empty result intent is enough, since the photo is already on disk.
        shadowOf(Host.top()).receiveResult(i, android.app.Activity.RESULT_OK, new android.content.Intent());
        Host.run();
        assertNotNull(((ImageView) Host.top().getWindow().getDecorView().findViewWithTag(tag)).getDrawable());
    }

    /** The colour at the top of the saved photo (the date stamp is at the bottom). */
    static int cor(String foto) {
        android.database.Cursor c = starter._vsql.ExecQuery("SELECT " + foto + " FROM visita_promotor_item");
        c.moveToFirst();
        Bitmap b = android.graphics.BitmapFactory.decodeByteArray(c.getBlob(0), 0, c.getBlob(0).length);
        // Samples the middle column at y = 2, near the top and away from the date stamp at the
        // bottom.
        return b.getPixel(b.getWidth() / 2, 2);
    }

    /** The not-yet-complete mark of the first item (ImageView1, tag CHECK_0) is visible or not. */
    static void check(boolean visivel) {
        // The mark is reached through its parent title row; every ImageView in that row must match
        // visivel.
        ViewGroup titulo = (ViewGroup) Host.top().getWindow().getDecorView().findViewWithTag("CHECK_0").getParent();
        for (int i = 0; i < titulo.getChildCount(); i++)
            if (titulo.getChildAt(i) instanceof ImageView)
                assertEquals(visivel, titulo.getChildAt(i).getVisibility() == View.VISIBLE);
    }

    static void cell(String linha, int col) {
        ((ViewGroup) Host.find(Host.top().getWindow().getDecorView(), linha).getParent()).getChildAt(col).performClick();
        Host.run();
    }
}
