/*
 * Checks the app's exchanges with a servidor.Servidor test server under Robolectric: timed export
 * of orders and visits, hour validation, approval results, ready-stock refresh, promoter visits
 * with photos, and crash reports. inicia starts the app as a given user type and connects the
 * server for that seller; @After stops the server. Tests advance time with Host.idle so the
 * transmission timer fires, then poll with Host.waitUntil until the database or the recorded
 * requests reach the expected state.
 */
package pridetia.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.DateTime;
import java.io.File;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComunicacaoTest {
    /**
     * The server for the current test; it stays null if inicia failed before creating it, which is
     * why stop checks for null.
     */
    servidor.Servidor s;

    @After
    public void stop() {
        if (s != null)
            s.stop();
    }

    /** Starts the program as a user of that type, with the server and the settings of that seller. */
    void inicia(int tipo, String vendedor, String senha) throws Exception {
        // Starts twice, with TIPO_USUARIO updated in between, so the second start runs as the
        // requested user type.
        Host.start_();
        Host.sql("UPDATE CONFIGURACOES SET TIPO_USUARIO=?", tipo);
        Host.start_();
        s = Host.servidor(vendedor, senha);
        utils._set_parametro(starter.processBA, "TEMPO_TRANSMISSAO_AUTOMATICA", "-1");
    }

    /**
     * Inserts order id with onAndroid=1 and the ready-stock flag prontaEntrega, plus one item of
     * 10 units of product 101 at 25.5.
     */
    static void pedido(long id, int prontaEntrega) {
        Host.sql("INSERT INTO pedido (pedidoLocal, cliente, dataPedidoLocal, horaPedidoLocal, dataEmbarque, totalPedido, operacaoVenda, observacao, ordemFornecimento,"
                + " id_formaPg, tabelaPreco, condicaoPagto, naRota, onAndroid, isDraft, isProntaEntrega) VALUES (?,500,'2024-08-05','00:00:00','10/08/2024',255,1,'50% A VISTA','',1,1,1,1,1,0,?)", id, prontaEntrega);
        Host.sql("INSERT INTO pedido_item (pedidoLocal, sequencia, produto, preco, precoBase, quantidade, embalagem, qtEmbalagem, obs) VALUES (?,1,101,25.5,25.5,10,'FD',1,'')", id);
    }

    @Test
    public void theTimerSendsTheSellersOrdersAndVisitsAndImportsTheBudget() throws Exception {
        inicia(2, "10", "1234");
        pedido(20240805093000L, 0);
        Host.sql("INSERT INTO visitas (cliente, data, tipo, motivo, observacao, latitude, longitude, naRota) VALUES (501,'05/08/2024 10:00:00','V','1-FECHADO','PORTA FECHADA',-23.5,-51.1,1)"); // no order, as digitacaovisitanegativa writes it
        // Advancing 120 s lets the timer run; the wait ends once the budget import has written its
        // 2 rows.
        Host.idle(120_000);
        Host.waitUntil(() -> "2".equals(Host.value("SELECT COUNT(*) FROM verba_hierarquia")));
        Map<String, String> r = s.recebidos("Android.ExportarDados").get(0);
        assertEquals("1", r.get("quantidadepedidos"));
        assertTrue(r.get("dados"), r.get("dados").contains("\"id_pedido\":\"20240805093000\"") && r.get("dados").contains("\"produto\":\"101\"")
                && r.get("dados").contains("\"observacao\":\"50% A VISTA\""));
        assertTrue(r.get("visitas").contains("\"motivo\":\"1-FECHADO\""));
        // After the export the order's onAndroid becomes 0 and the visit is marked E.
        assertEquals("0", Host.value("SELECT onAndroid FROM pedido"));
        assertEquals("E", Host.value("SELECT enviado FROM visitas"));
        assertEquals("2300", Host.value("SELECT SUM(valor) FROM verba_hierarquia"));
        assertEquals(0, s.recebidos("Android.RegistrarErro").size());
    }

    @Test
    public void outsideTheServersHoursNothingIsSent() throws Exception {
        inicia(2, "40", "4040");
        pedido(1, 0);
        Host.idle(120_000);
        // Seller 40 is outside the server's hours: after the single hour check, 500 ms of real
        // time pass and nothing has been exported.
        Host.waitUntil(() -> s.recebidos("EXT.ValidarHorario").size() == 1);
        long t = System.currentTimeMillis() + 500;
        Host.waitUntil(() -> System.currentTimeMillis() > t);
        assertEquals(0, s.recebidos("Android.ExportarDados").size());
        assertEquals("1", Host.value("SELECT onAndroid FROM pedido"));
    }

    @Test
    public void anApproversResultsAreSentAndDeleted() throws Exception {
        inicia(3, "20", "2020");
        Host.sql("INSERT INTO pedido_aprovacao (pedidoLocal, status, justificativa, pagador) VALUES (1001,'L',NULL,'2'),(1002,'N','PRECO, ALTO',NULL),(1003,'P',NULL,NULL)");
        Host.idle(120_000);
        Host.waitUntil(() -> "1".equals(Host.value("SELECT COUNT(*) FROM pedido_aprovacao")));
        Map<String, String> r = s.recebidos("Android.ExportarDados").get(0);
        assertEquals("true", r.get("aprovacao"));
        // Only the L and N rows are sent, as pedido,status,pagador,justificativa; entries. The
        // comma in PRECO, ALTO becomes a space, leaving two spaces, and the P row stays in the
        // table.
        assertEquals("1001,L,2,null;1002,N,null,PRECO  ALTO;", r.get("dados"));
        assertEquals("1003", Host.value("SELECT pedidoLocal FROM pedido_aprovacao"));
    }

    @Test
    public void transmitirSendsTheReadyStockOrderAndRefreshesTheStock() throws Exception {
        inicia(2, "10", "1234");
        pedido(7, 1);
        Host.sql("INSERT INTO pronta_entrega_estoque VALUES (999, 5)");
        Host.click("Transmitir");
        // Row 999 is replaced by the server's stock, which leaves 3 rows.
        Host.waitUntil(() -> "3".equals(Host.value("SELECT COUNT(*) FROM pronta_entrega_estoque")));
        assertEquals("490", Host.value("SELECT saldoEstoque FROM pronta_entrega_estoque WHERE produto=101"));
        assertEquals("300", Host.value("SELECT saldoEstoque FROM pronta_entrega_estoque WHERE produto=102"));
        assertEquals("0", Host.value("SELECT onAndroid FROM pedido"));
    }

    @Test
    public void thePromotersVisitAndPhotosReachTheServer() throws Exception {
        inicia(6, "30", "3030");
        Host.sql("INSERT INTO visita_promotor (cd_visita_android, cd_cliente, dt_checkin, dt_checkout, nr_latitude_in, nr_longitude_in, nr_latitude_out, nr_longitude_out)"
                + " VALUES ('20240805100000',500,1722862800000,1722864600000,-23.5,-51.1,-23.5,-51.1)");
        Host.sql("INSERT INTO visita_promotor_item (cd_visita, id_sequencia, cd_item, id_tipo, ds_observacao, foto1) VALUES ('20240805100000',1,7,'1-LIMPEZA','OK',X'FFD8FFE0')");
        Host.sql("INSERT INTO visita_promotor_ruptura VALUES ('20240805100000',101,'0','0')");
        Host.idle(60_000);
        Host.waitUntil(() -> "E".equals(Host.value("SELECT id_enviadoFoto FROM visita_promotor_item")));
        String v = s.recebidos("Android.ExportarDadosPromotor").get(0).get("visitas");
        assertTrue(v, v.contains("\"cd_visita\":\"20240805100000\"") && v.contains("\"id_tipo\":\"1-LIMPEZA\"") && v.contains("\"cd_produto\":\"101\""));
        assertEquals("E", Host.value("SELECT id_enviado FROM visita_promotor"));
        Map<String, String> a = s.recebidos("Android.SalvarAnexo").get(0);
        // The photo is posted under visit_item_sequence/foto1.png with the value image/png;4,
        // which matches its 4 bytes.
        assertEquals("image/png;4", a.get("20240805100000_7_1/foto1.png"));
        assertEquals("30", a.get("cd_usuario"));
        assertEquals("20240805100000", a.get("cd_referencia_android"));
        // A second visit with no items goes out through Transmitir, and the progress dialog must
        // be closed afterwards.
        Host.sql("INSERT INTO visita_promotor (cd_visita_android, cd_cliente, dt_checkin, dt_checkout) VALUES ('20240805110000',500,1722866400000,1722867000000)");
        Host.click("Transmitir");
        Host.waitUntil(() -> "EE".equals(Host.value("SELECT group_concat(id_enviado, '') FROM visita_promotor")));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void validaHorarioShowsTheServersAnswer() throws Exception {
        inicia(2, "10", "1234");
        Host.sql("INSERT INTO cliente (idCliente, razao_social, nome_fantasia, cidade, estado, logradouro, latitude, longitude, situacao) VALUES (500,'MERCADO X LTDA','MERCADO X','LONDRINA','PR','RUA A',-23.5,-51.1,1)");
        Host.click("Clientes");
        Host.idle(200);
        Host.click("MERCADO X");
        assertTrue(Host.top() instanceof main);
        Host.waitUntil(() -> s.recebidos("EXT.ValidarHorario").size() == 1 && Host.dialog().contains("Horário liberado"));
        // Switching the access user to 40 turns the answer into Fora do horário.
        utils._set_parametro(starter.processBA, "USUARIO_ACESSO", "40");
        main._valida_horario();
        Host.waitUntil(() -> Host.dialog().contains("Fora do horário"));
    }

    @Test
    public void aCrashReportIsPostedAndDeleted() throws Exception {
        inicia(2, "10", "1234");
        // An empty transmission time makes the timer throw a NumberFormatException, which the
        // catch below expects as the cause.
        utils._set_parametro(starter.processBA, "TEMPO_TRANSMISSAO_AUTOMATICA", "");
        pedido(1, 0);
        try {
            Host.idle(120_000);
            Host.waitUntil(() -> false);
        } catch (RuntimeException crash) {
            assertTrue(crash.getCause() instanceof NumberFormatException);
        }
        // The report file is named erro- plus the day and month with no padding, so 5 August gives
        // erro-58.txt.
        String dir = starter._rp.GetSafeDirDefaultExternal(""), nome = "erro-" + DateTime.GetDayOfMonth(DateTime.getNow()) + DateTime.GetMonth(DateTime.getNow()) + ".txt";
        assertTrue(new File(dir, nome).exists());
        utils._set_parametro(starter.processBA, "TEMPO_TRANSMISSAO_AUTOMATICA", "-1");
        // With -1 restored, the next cycle posts the report and deletes the file.
        Host.idle(120_000);
        Host.waitUntil(() -> !new File(dir, nome).exists());
        Map<String, String> r = s.recebidos("Android.RegistrarErro").get(0);
        assertEquals("10", r.get("vendedor"));
        String erro = java.net.URLDecoder.decode(r.get("erro"), "UTF-8");
        assertTrue(erro, erro.startsWith("vendedor=10&erro=") && erro.contains("NumberFormatException") && erro.contains("&detalhes=Fab:"));
    }
}
