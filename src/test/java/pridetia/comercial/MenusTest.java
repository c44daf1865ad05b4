/*
 * Covers the client menus: the client list and its filter tabs, the selected-client screen and its
 * counters, the route map page, and the checks made before an order is typed. tresClientes seeds
 * three clients whose differences make each filter pick a different subset, and lista reduces the
 * screen text to client names in display order so filters compare as strings. tap clicks a tile
 * without running the screen it starts, so tests read the recorded Intent instead.
 */
package pridetia.comercial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /** Three clients: BAR Z (off the route, positivated for supplier 7, a bill overdue), MERCADO X (route 2nd), PADARIA Y (route 1st, Campinas). */
    static void tresClientes() {
        Host.start_();
        Host.cliente("500", "MERCADO X");
        Host.cliente("501", "PADARIA Y");
        Host.cliente("502", "BAR Z");
        // Only 501 gets a city and coordinates; they equal the position set in the first test,
        // which is why PADARIA Y shows 0 KM.
        Host.sql("UPDATE cliente SET cidade='CAMPINAS', latitude=-22.9, longitude=-47.1 WHERE idCliente=501");
        // Route order 1 then 2 is why the Rota tab lists PADARIA Y before MERCADO X, and BAR Z,
        // with no route row, is left out.
        Host.sql("INSERT INTO roteiro VALUES (501,date('now'),1),(500,date('now'),2)");
        Host.sql("INSERT INTO fornecedor VALUES (7,'NESTLE')");
        Host.sql("INSERT INTO produto (idProduto, fornecedor) VALUES (1,7)");
        // 502 is positivated for supplier 7, so the Posit. tab shows only the other two clients.
        Host.sql("INSERT INTO cliente_positivacao VALUES (502,7,100)");
        // Only 502's bill has a delay (5), so the Titulo tab lists BAR Z alone.
        Host.sql("INSERT INTO titulo_receber (cliente, valor, atraso) VALUES (502,10,5),(500,10,0)");
    }

    /** The client names the list shows, in order. */
    static String lista() {
        // Keeps only lines that are exactly a client name, drops repeats with distinct, which
        // keeps first-seen order, and appends a semicolon to each, e.g. "PADARIA Y;MERCADO X;".
        return Host.screen().lines().filter(l -> l.matches("BAR Z|MERCADO X|PADARIA Y")).distinct().map(l -> l + ";").collect(Collectors.joining());
    }

    @Test
    public void clientesListsEveryClientAndItsTabsFilterThem() throws Exception {
        tresClientes();
        Host.posicao(-22.9, -47.1);
        Host.click("Clientes");
        assertTrue(Host.top() instanceof menuclienteslista);
        assertEquals("BAR Z;MERCADO X;PADARIA Y;", lista());
        assertTrue(Host.screen().contains(" 83.88 KM\nMERCADO X\n") && Host.screen().contains(" 0 KM\nPADARIA Y\n"));
        assertTrue(Host.top().getTitle().toString().startsWith(" Cli: 3 / "));
        Host.click("Rota");
        assertEquals("PADARIA Y;MERCADO X;", lista());
        Host.pickNext(0);
        Host.click("Cidade");
        assertEquals("PADARIA Y;", lista());
        Host.pickNext(0);
        Host.click("Posit.");
        assertEquals("MERCADO X;PADARIA Y;", lista());
        Host.click("Titulo");
        assertEquals("BAR Z;", lista());
        Host.click("Pesq.");
        Host.escreve("padaria");
        // Lower-case input finds the upper-case names, so the search ignores case; the negative
        // button below applies its text too.
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("PADARIA Y;", lista());
        Host.click("Pesq.");
        Host.escreve("mercado");
        Host.answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("MERCADO X;", lista());
    }

    @Test
    public void tappingAClientOpensItsMenuOnlyAfterTodaysDataLoad() throws Exception {
        Host.start_();
        Host.cliente("500", "MERCADO X");
        // Two local orders and one invoiced history row give the counters 2 and 1 on the client
        // menu.
        Host.sql("INSERT INTO pedido (cliente, onAndroid) VALUES (500,1),(500,1)");
        Host.sql("INSERT INTO historicopedido (empresa, pedido, cliente, dataPedido, statusPedido) VALUES (1,9,500,date('now'),6)");
        Host.sql("INSERT INTO historicopedidoitem (empresa, pedido, quantidade, total) VALUES (1,9,2,80)");
        // Open bills sum to 100.5 + 49.5 = 150.00; only T2 is late, giving 49.50.
        Host.sql("INSERT INTO titulo_receber (cliente, titulo, valor, atraso) VALUES (500,'T1',100.5,0),(500,'T2',49.5,3)");
        // Limit 1000 with 250 available shows as 25%.
        Host.sql("INSERT INTO credito_cliente VALUES (500,1000,250)");
        utils._set_parametro(starter.processBA, "CHAMA_DIGITACAO", "S");
        Host.click("Pedidos Digitados");
        assertTrue(Host.top() instanceof digitacaopedidolistagem);
        Host.acao(starter._id_action_novo);
        Host.click("MERCADO X");
        assertTrue(Host.top() instanceof menuclienteselecionado);
        assertEquals("500", utils._get_parametro(starter.processBA, "CODIGO_CLIENTE"));
        String s = Host.screen();
        assertTrue(s, s.contains("2\nListar Pedidos\n1\nPedidos Faturados\n"));
        assertTrue(s, s.contains("2\nTitulos em Aberto\nR$ 150.00\n3\nTitulos em Atraso\nR$ 49.50\n"));
        assertTrue(s, s.contains("Limite Crédito\nR$ 1000.00\n25%\nLimite Disponivel\nR$ 250.00\n"));

        Host.sql("UPDATE CONFIGURACOES SET TIPO_USUARIO=6");
        Host.start_();
        Host.click("Clientes");
        Host.click("MERCADO X");
        assertTrue(Host.top() instanceof menuclienteselecionadopromotor);

        // A last load 24 hours ago means no load today, so tapping a client stays on main and
        // warns.
        Host.sql("UPDATE CONFIGURACOES SET ULTIMA_DATA=?", System.currentTimeMillis() - 86400000L);
        Host.start_();
        Host.click("Clientes");
        Host.click("MERCADO X");
        assertTrue(Host.top() instanceof main);
        assertTrue(Host.shown().contains("Você ainda não efetuou uma carga de dados hoje!"));
        Host.waitUntil(() -> Host.shown().contains("Sem comunicação com o servidor")); // main.Valida_Horario asked the server
    }

    @Test
    public void mapaShowsTheRoutePageWithTheRoutesCoordinates() throws Exception {
        tresClientes();
        Host.click("Clientes / Mapa");
        assertEquals("BAR Z;MERCADO X;PADARIA Y;", lista());
        Host.dismissNext();
        Host.click("Mapa");
        // Strips all whitespace from the page given to the WebView so the fragment matches
        // whatever the formatting.
        String html = shadowOf(menuclientelistanew.mostCurrent._wv.getObject()).getLastLoadDataWithBaseURL().data.replaceAll("\\s", "");
        // The destination is PADARIA Y's coordinates from tresClientes, with an empty waypoints
        // list.
        assertTrue(html, html.contains("origin:{lat:-23.5,lng:-46.6},destination:{lat:-22.9,lng:-47.1},waypoints:[],"));
    }

    @Test
    public void digitarPedidoIsRefusedForABlockedClient() throws Exception {
        Host.start_();
        Host.cliente("500", "MERCADO X");
        // situacao 2 together with PERMITE_CLIENTE_BLOQUEADO N makes the blocked case; situacao 1
        // is set later to pass this check.
        Host.sql("UPDATE cliente SET situacao=2");
        utils._set_parametro(starter.processBA, "PERMITE_CLIENTE_BLOQUEADO", "N");
        Host.click("Clientes");
        Host.click("MERCADO X");
        tap("Digitar Pedido");
        assertTrue(Host.dialog().contains("Cliente bloqueado, não permite a digitação de pedido."));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        // No activity start is recorded, so the refusal comes before order entry is launched.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());

        Host.sql("UPDATE cliente SET situacao=1");
        // A late bill plus DIGITA_EM_ATRASO N and VALIDA_TITULOS_ATRASO S triggers the overdue
        // refusal.
        Host.sql("INSERT INTO titulo_receber (cliente, titulo, valor, atraso, vencimento) VALUES (500,'T2',49.5,3,'2024-08-01')");
        utils._set_parametro(starter.processBA, "DIGITA_EM_ATRASO", "N");
        utils._set_parametro(starter.processBA, "VALIDA_TITULOS_ATRASO", "S");
        tap("Digitar Pedido");
        assertTrue(Host.dialog().contains("Cliente com titulos em atraso, consulte o financeiro."));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(Host.app()).getNextStartedActivity());

        Host.sql("DELETE FROM titulo_receber");
        tap("Digitar Pedido");
        // With no bills left both checks pass and the order screen is started, leaving
        // OPERACAO_PEDIDO N and CHAMA_DIGITACAO S.
        assertEquals(digitacaopedido.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("N", utils._get_parametro(starter.processBA, "OPERACAO_PEDIDO"));
        assertEquals("S", utils._get_parametro(starter.processBA, "CHAMA_DIGITACAO"));
    }

    /** Taps a tile without running the screen it starts: the test reads the recorded start. */
    static void tap(String text) {
        View v = Host.find(Host.top().getWindow().getDecorView(), text);
        // The view holding the text may not be clickable itself, so this climbs parents until one
        // is.
        while (!v.isClickable())
            v = (View) v.getParent();
        v.performClick();
        Host.idle(10);
    }

    @Test
    public void thePromotersListarVisitasOpensTheirVisits() throws Exception {
        Host.start_();
        Host.cliente("500", "MERCADO X");
        Host.sql("UPDATE CONFIGURACOES SET TIPO_USUARIO=6");
        // Three visit rows for 500 give the counter 3 on Listar Visitas.
        Host.sql("INSERT INTO visita_promotor (cd_cliente) VALUES (500),(500),(500)");
        Host.start_();
        Host.click("Clientes");
        Host.click("MERCADO X");
        assertTrue(Host.screen(), Host.screen().contains("3\nListar Visitas"));
        utils._set_parametro(starter.processBA, "CHAMA_DIGITACAO", "S");
        tap("Listar Visitas");
        Intent i = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(digitacaovisitapromotor.class.getName(), i.getComponent().getClassName());
        // Opening the visit list resets CHAMA_DIGITACAO, set to S just above, and sets
        // GRAVA_VISITA to N.
        assertEquals("N", utils._get_parametro(starter.processBA, "CHAMA_DIGITACAO"));
        assertEquals("N", utils._get_parametro(starter.processBA, "GRAVA_VISITA"));
    }
}
