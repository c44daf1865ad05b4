/*
 * Exercises the client consultation screens through Host: historico() fills a client, statuses, a
 * sale operation, products and four orders, then taps through Clientes, the client and Pedidos
 * Faturados. The tests check the order list and its status, seller and date filters, the items
 * screen, an order refresh from a local server, the client's register form with its actions, and
 * the bill screens. Expected card texts are built with the same date formats from today's date, so
 * they match on any run day.
 */
package pridetia.comercial;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsultasTest {
    static final String HOJE = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yy"));
    static final LocalDate DEZ_DIAS = LocalDate.now().minusDays(10);
    /**
     * Each string is the first three lines of an order card (number, date, operation), matched as
     * one block of the screen text.
     */
    static final String P9001 = "Nº: 9001\nD: " + DEZ_DIAS.format(DateTimeFormatter.ofPattern("dd/MM/yy")) + "\nOp: VENDA", P9003 = "Nº: 9003\nD: " + HOJE + "\nOp: VENDA";

    /** Client 500 with orders 9001 (approved, ten days ago, one item), 9003 (invoiced, today, one item) and 9002 (2024, older than the 30 days shown with no dates); 9004 is another client's. */
    static void historico() {
        Host.start_();
        Host.cliente("500", "MERCADO X");
        Host.sql("INSERT INTO statuspedido VALUES (2,'APROVADO'),(6,'FATURADO')");
        Host.sql("INSERT INTO operacaovenda VALUES (1,'VENDA NORMAL')");
        Host.sql("INSERT INTO produto (idProduto, nome) VALUES (101,'ARROZ TIPO 1 5KG'),(103,'ACUCAR CRISTAL 5KG')");
        // The two placeholders bind dates ten days ago and today at 10:00, while 9002 and 9004
        // carry fixed 2024 dates; 9001's pedidoLocal is the value the server is later expected to
        // receive.
        Host.sql("INSERT INTO historicopedido (empresa, pedido, pedidoLocal, cliente, vendedor, dataPedido, totalPedido, statusPedido, operacaoVenda) VALUES "
                + "(1,9001,20240801100000,500,10,?,100,2,1),(1,9002,2,500,10,'2024-08-02',50,2,1),(1,9003,3,500,10,?,1234.5,6,1),(1,9004,4,501,10,'2024-08-04',7,6,1)", DEZ_DIAS + " 10:00:00", LocalDate.now() + " 10:00:00");
        Host.sql("INSERT INTO historicopedidoitem (empresa, pedido, produto, quantidade, preco, total) VALUES (1,9001,101,4,25,100),(1,9003,103,50,24.69,1234.5)");
        Host.click("Clientes");
        Host.click("MERCADO X");
        Host.click("Pedidos Faturados");
    }

    @Test
    public void historicoListsTheClientsOrdersAndItsFiltersNarrowIt() throws Exception {
        historico();
        String s = Host.screen();
        // A card shows number, date, operation, code and name, city/state and the total in R$
        // format, e.g. 1234.5 as "R$ 1.234,50".
        assertTrue(s, s.contains(P9003 + "\n500-MERCADO X\nCIDADE/SP\nR$ 1.234,50\n") && s.contains(P9001 + "\n500-MERCADO X\nCIDADE/SP\nR$ 100,00\n"));
        // 9003 (today) is listed before 9001; the totals row sums the two shown orders, 100 +
        // 1234.5 = 1334.50.
        assertTrue(s, s.indexOf(P9003) < s.indexOf(P9001) && !s.contains("9004") && !s.contains("9002") && s.contains("Nº Pedidos: 2\nValor Total: 1334.50\n"));
        // Both a tap and a long click on the totals row are exercised; the steps after them still
        // act on the order list.
        Host.click("Nº Pedidos: 2"); // the totals row
        Host.find(Host.top().getWindow().getDecorView(), "Nº Pedidos: 2").performLongClick();
        // Picking status 6-FATURADO by its spinner text leaves only 9003; index 0 brings 9001
        // back.
        consultapedidos.mostCurrent._vspstatus.getObject().setSelection(consultapedidos.mostCurrent._vspstatus.IndexOf("6-FATURADO"));
        Host.run();
        assertTrue(Host.screen().contains(P9003) && !Host.screen().contains(P9001));
        consultapedidos.mostCurrent._vspstatus.getObject().setSelection(0);
        Host.run();
        assertTrue(Host.screen().contains(P9001));
        // The date dialog is modal, so its positive tap is queued before the click that shows it
        // and is delivered by the dialog's own message loop.
        Host.answerNext(DialogInterface.BUTTON_POSITIVE);
        Host.click(String.valueOf((char) 61555)); // the start date: today
        assertTrue(Host.screen(), Host.screen().contains(P9003) && !Host.screen().contains(P9001) && Host.screen().contains("Nº Pedidos: 1\n"));
        String[] legenda = {""};
        // The posted runnable runs inside the legend dialog's loop: it keeps the dialog's text in
        // the array, which the lambda can write, and dismisses it so the click returns.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            legenda[0] = Host.dialog();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        });
        Host.click(String.valueOf((char) 61649)); // the status icon of 9003 (FATURADO)
        // The legend lists statuses beyond the two seeded, such as FATURADO PARCIAL.
        assertTrue(legenda[0], legenda[0].contains("Legenda") && legenda[0].contains("FATURADO PARCIAL"));
    }

    @Test
    public void otherUserTypesPickTheSellerWhoseOrdersShow() throws Exception {
        Host.start_();
        // With TIPO_USUARIO=1 the list shows a seller spinner; 9005 is seller 20's order for
        // client 500 and appears only once index 1 is chosen.
        Host.sql("UPDATE CONFIGURACOES SET TIPO_USUARIO=1");
        Host.sql("INSERT INTO vendedor VALUES (10,'JOAO'),(20,'MARIA')");
        Host.sql("INSERT INTO historicopedido (pedido, cliente, vendedor, dataPedido, totalPedido, statusPedido) VALUES (9005,500,20,'2024-08-05',50,2)");
        // The second start_ inside historico resets statics, but the rows inserted above stay in
        // the database.
        historico();
        assertTrue(Host.screen(), Host.screen().contains(P9001) && !Host.screen().contains("9005"));
        consultapedidos.mostCurrent._vspvendedor.getObject().setSelection(1);
        Host.run();
        assertTrue(Host.screen(), Host.screen().contains("Nº: 9005\n") && !Host.screen().contains(P9001));
    }

    @Test
    public void consultaAndALongClickOpenTheOrdersItems() throws Exception {
        historico();
        // Selecting a card and then the consulta action opens consultapedidositem for that order;
        // only its own item is listed.
        Host.click(P9001);
        Host.acao(starter._id_action_consulta);
        assertTrue(Host.top() instanceof consultapedidositem);
        String s = Host.screen();
        assertTrue(s, s.contains("Pedido Nº: 9001   Data: " + DEZ_DIAS.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "\n500-MERCADO X\nCIDADE/SP\n") && s.contains("101-ARROZ TIPO 1 5KG\n4\n25.00\n100.00\nTotal: 100.00\n"));
        assertFalse(s.contains("ACUCAR"));
        Host.acao(starter._id_action_home);
        assertTrue(Host.top() instanceof consultapedidos);
        // Back on the list, a long click on a card opens its items directly.
        Host.find(Host.top().getWindow().getDecorView(), P9003).performLongClick();
        Host.run();
        assertTrue(Host.screen(), Host.screen().contains("103-ACUCAR CRISTAL 5KG\n50\n24.69\n1234.50\nTotal: 1234.50\n"));
    }

    @Test
    public void atualizaReplacesTheOrderWithTheServersStatus() throws Exception {
        Host.start_();
        // The list's date filter would hide the server's 2024 copy of 9001.
        Host.sql("UPDATE CONFIGURACOES SET TIPO_USUARIO=1"); // no date filter: the server's copy of 9001 is from 2024
        Host.sql("INSERT INTO vendedor VALUES (10,'JOAO')");
        historico();
        servidor.Servidor srv = Host.servidor("10", "1234");
        try {
            Host.acao(starter._id_action_atualiza);
            // With no card selected the action only warns.
            assertTrue(Host.dialog().contains("Selecione algum pedido!"));
            Host.answer(DialogInterface.BUTTON_POSITIVE);
            Host.click(P9001);
            Host.acao(starter._id_action_atualiza);
            // The refresh is HTTP work in the background, so the test waits until 9001's status
            // becomes 6; the reply replaces the order, leaving one row with two items and a total
            // of 603,00.
            Host.waitUntil(() -> "6".equals(Host.value("SELECT statusPedido FROM historicopedido WHERE pedido=9001")));
            assertEquals("20240801100000", srv.recebidos("Android.BuscarHistoricoPedido").get(0).get("pedido"));
            assertEquals("2", Host.value("SELECT COUNT(*) FROM historicopedidoitem WHERE pedido=9001 AND statusPedido=6"));
            assertEquals("1", Host.value("SELECT COUNT(*) FROM historicopedido WHERE pedido=9001"));
            assertTrue(Host.screen(), Host.screen().contains("Nº: 9001\nD: 01/08/24\nOp: VENDA\n500-MERCADO X\nCIDADE/SP\nR$ 603,00\n"));
        } finally {
            srv.stop();
        }
    }

    /**
     * Gives the client contact values so the register form shows them, then opens Cadastro
     * Cliente.
     */
    static void cadastro() {
        Host.start_();
        Host.cliente("500", "MERCADO X");
        Host.sql("UPDATE cliente SET telefone='4133334444', ds_email_comercial='a@b.com', ds_whats_comercial='41999990000', ds_telefone_comercial='4133330000'");
        Host.click("Clientes");
        Host.click("MERCADO X");
        Host.click("Cadastro Cliente");
    }

    @Test
    public void dadosCadastraisRefusesAnInvalidEmailAndSavesAValidOne() throws Exception {
        cadastro();
        assertTrue(Host.screen(), Host.screen().contains("Telefone\n4133334444\n") && Host.screen().contains("E-mail Comercial\na@b.com\n"));
        // An invalid e-mail: home asks to save, the positive answer shows "E-Mail invalido." and
        // the screen stays with the row unchanged.
        consultadadoscadastrais.mostCurrent._veditemailcml.setText("vendas@");
        Host.acao(starter._id_action_home);
        assertTrue(Host.dialog().contains("Dados de contato foram alterados, deseja gravar?"));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.dialog().contains("E-Mail invalido."));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.top() instanceof consultadadoscadastrais);
        assertEquals("a@b.com", Host.value("SELECT ds_email_comercial FROM cliente"));
        consultadadoscadastrais.mostCurrent._veditemailcml.setText("vendas@mercado.com.br");
        Host.acao(starter._id_action_home);
        // With a valid e-mail, Cancelar stays; the positive answer saves, sets alterado to 1 and
        // returns to the client menu.
        Host.answer(DialogInterface.BUTTON_NEUTRAL); // Cancelar: stays
        assertTrue(Host.top() instanceof consultadadoscadastrais);
        Host.acao(starter._id_action_home);
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.top() instanceof menuclienteselecionado);
        assertEquals("1|vendas@mercado.com.br", Host.value("SELECT alterado||'|'||ds_email_comercial FROM cliente"));
    }

    @Test
    public void theLandlineActionCallsTheClient() throws Exception {
        cadastro();
        // On this screen the consulta action dials the telefone column, recorded as an external
        // tel: intent.
        Host.acao(starter._id_action_consulta);
        assertEquals("tel:4133334444", Host.external.get(0).getDataString());
    }

    @Test
    public void theGpsActionSavesTheCurrentPositionOnlyWithGpsOn() throws Exception {
        cadastro();
        // With geolocation allowed but no fix, the print action reports GPS off; once a position
        // is simulated and delivered, it stores enviaCoordenada 'S' with the coordinates and shows
        // them.
        utils._set_parametro(starter.processBA, "PERMITE_GEOLOCALIZAR", "S");
        Host.acao(starter._id_action_print);
        assertTrue(Host.dialog().contains("GPS Desligado."));
        Host.posicao(-25.4, -49.2);
        Host.run();
        Host.acao(starter._id_action_print);
        assertEquals("S|-25.4|-49.2", Host.value("SELECT enviaCoordenada||'|'||latitude||'|'||longitude FROM cliente"));
        assertTrue(Host.screen().contains("Latitude\n-25.4\nLongitude\n-49.2\n"));
    }

    @Test
    public void theBillTilesListTheOpenOrTheOverdueBills() throws Exception {
        Host.start_();
        Host.cliente("500", "MERCADO X");
        // Client 500 has T1 due in 2099 and T2 already overdue; T9 belongs to client 501 and must
        // never show.
        Host.sql("INSERT INTO titulo_receber VALUES (500,'T1','2099-12-01',100.5,0),(500,'T2','2024-08-01',49.5,3),(501,'T9','2024-08-01',7,3)");
        Host.click("Clientes");
        Host.click("MERCADO X");
        // The open-bills tile sums 100.5 + 49.5 = 150.00; the overdue tile below counts only T2,
        // 49.50.
        Host.click("Titulos em Aberto\nR$ 150.00");
        assertTrue(Host.top() instanceof consultatitulosaberto);
        String s = Host.screen();
        assertTrue(s, s.contains("T2\n01/08/2024\n49.50\n3\nT1\n01/12/2099\n100.50\n0\nTotal\n150.00\n") && !s.contains("T9"));
        Host.acao(starter._id_action_home);
        Host.click("Titulos em Atraso\nR$ 49.50");
        s = Host.screen();
        assertTrue(s, s.contains("T2\n01/08/2024\n49.50\n3\nTotal\n49.50\n") && !s.contains("T1"));
    }
}
