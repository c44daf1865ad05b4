/*
 * Exercises order entry. digitar seeds one client, a sale operation, a price table, a payment
 * condition and three products, then opens the order screen. Items are typed on keypad panels
 * whose keys are found by tag, teclas clicking each and running pending work after every key.
 * pedidoSalvo builds on digitar to save a one-item order and returns its local id, which tests use
 * to check the pedido, pedido_item and visitas rows and the list screen's edit and delete.
 */
package pridetia.comercial;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PedidoTest {
    /** Client 500 with product 101 (FD at 25.50 in table 1, stock 50, a tier of 5% from 10 units) opens "Digitar Pedido". */
    static void digitar() {
        Host.start_();
        Host.cliente("500", "MERCADO X");
        Host.sql("INSERT INTO operacaovenda VALUES (1,'VENDA')");
        Host.sql("INSERT INTO tabela_preco VALUES (1,1)");
        Host.sql("INSERT INTO condicao_pag_tabela VALUES (1,30,0)");
        // 102 gets no price row, and 900 is the combo product, priced at 20 in the KT package.
        Host.sql("INSERT INTO produto (idProduto, nome, filial, grupo, idSegmento) VALUES (101,'ARROZ TIPO 1',1,'A',1),(102,'CAFE 500G',1,'A',1),(900,'KIT CAFE',1,'B',1)");
        Host.sql("INSERT INTO produto_embalagem VALUES (101,'FD',1)");
        Host.sql("INSERT INTO preco_base VALUES (1,101,'FD',25.5,25.5,1,1,1,0,0,0),(1,900,'KT',20,20,1,1,0,0,0,0)");
        Host.sql("INSERT INTO desconto_escalonado VALUES (1,101,10,5)");
        // A stock of 50 is the bound the over-stock message quotes.
        Host.sql("INSERT INTO estoque VALUES (101,50)");
        Host.click("Clientes");
        Host.click("MERCADO X");
        Host.click("Digitar Pedido");
    }

    static void teclas(anywheresoftware.b4a.objects.PanelWrapper teclado, Object... tags) {
        for (Object t : tags) {
            // findViewWithTag compares with equals, so digit keys use Integer tags and commands
            // String tags; 1 and "1" would be different keys.
            teclado.getObject().findViewWithTag(t).performClick();
            // Runs pending work after each key so the next key sees the updated input.
            Host.run();
        }
    }

    /**
     * Depth-first search for the first RadioButton whose text contains texto; returns null if none
     * does, which would make the caller's performClick throw.
     */
    static View radio(View v, String texto) {
        if (v instanceof RadioButton && ((RadioButton) v).getText().toString().contains(texto))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = radio(((ViewGroup) v).getChildAt(i), texto);
            if (r != null)
                return r;
        }
        return null;
    }

    /** Types product 101 on the code keypad and quantity 3 on xtecladoquant, then saves. */
    static String pedidoSalvo() {
        digitar();
        Host.acao(starter._id_action_novo);
        // Keys 1, 0, 1 type code 101 before the search.
        teclas(digitacaopedido.mostCurrent._vtecladopesquisa._xpanelteclado, 1, 0, 1, "PESQUISAR");
        // 3 units at 25.50 make the total 76.5 checked later.
        teclas(digitacaopedido.mostCurrent._vtecladoquant._xpanelteclado, 3, "SALVAR");
        digitacaopedido.mostCurrent._veditordem.setText("OC-77");
        Host.acao(starter._id_action_salva);
        return Host.value("SELECT pedidoLocal FROM pedido");
    }

    @Test
    public void digitarPedidoOpensOrderEntryWithTheHeaderChoices() throws Exception {
        digitar();
        assertTrue(Host.top() instanceof digitacaopedido);
        assertTrue(Host.screen(), Host.screen().contains("1-VENDA\n1\n1\n30\n"));
        assertEquals("S", utils._get_parametro(starter.processBA, "FORM_PEDIDO_CARREGADO"));
        Host.acao(starter._id_action_salva);
        assertTrue(Host.dialog().contains("Nenhum item digitado."));
        // One query returns both counts, showing a refused save writes neither an order nor a
        // visit.
        assertEquals("0|0", Host.value("SELECT (SELECT COUNT(*) FROM pedido)||'|'||COUNT(*) FROM visitas"));
    }

    @Test
    public void aProductFromTheSearchAndItsQuantityBecomeAnItemWithinTheKeypadsLimits() throws Exception {
        digitar();
        Host.acao(starter._id_action_novo);
        // Code 7 matches no product, so the search reports not found.
        teclas(digitacaopedido.mostCurrent._vtecladopesquisa._xpanelteclado, 7, "PESQUISAR");
        assertTrue(Host.dialog().contains("Produto não encontrado."));
        Host.acao(starter._id_action_novo);
        teclas(digitacaopedido.mostCurrent._vtecladopesquisa._xpanelteclado, "ABC");
        digitacaopedido.mostCurrent._vpesquisa._xeditprodutos.setText("ARROZ");
        Host.run();
        digitacaopedido.mostCurrent._vpesquisa._xlistprodutos.getObject().performItemClick(null, 0, 0);
        Host.run();
        anywheresoftware.b4a.objects.PanelWrapper q = digitacaopedido.mostCurrent._vtecladoquant._xpanelteclado;
        assertTrue(Host.screen().contains("ARROZ TIPO 1\n"));
        // With the minimum-quantity option chosen, 5 is under 10 and refused.
        radio(q.getObject(), "QTD MIN: 10").performClick();
        teclas(q, 5, "SALVAR");
        assertTrue(Host.dialog(), Host.dialog().contains("Quantidade minima abaixo do permitido = 10\n"));
        radio(q.getObject(), "OBJ:").performClick();
        // 60 exceeds the stock of 50; the 2 typed next is accepted, 2 × 25.50 = 51.00.
        teclas(q, "BSP", 6, 0, "SALVAR");
        assertTrue(Host.dialog(), Host.dialog().contains("Quantidade acima do estoque disponivel [50]."));
        teclas(q, "BSP", 2, "SALVAR");
        String s = Host.screen();
        assertTrue(s, s.contains("101 - ARROZ TIPO 1\nQtd: 2.00 FD  Preço: 25.50  Total: 51.00\nTotal: R$ 51.00\n"));
        digitacaopedido.mostCurrent._vlistitens.getObject().performItemClick(null, 0, 0);
        Host.run();
        // A quantity of 0 removes the item, leaving the total at 0.00.
        teclas(digitacaopedido.mostCurrent._vtecladoquant._xpanelteclado, "BSP", 0, "SALVAR");
        assertTrue(Host.screen().contains("Total: R$ 0.00\n"));
        assertFalse(Host.screen().contains("101 - ARROZ"));
    }

    @Test
    public void savingWritesTheOrderItsItemsAndTheVisit() throws Exception {
        String p = pedidoSalvo();
        assertTrue(Host.top() instanceof menuclienteselecionado);
        assertTrue(p, p.matches("\\d{14}"));
        // The total is 3 × 25.50 = 76.5; the row is found by today's local date instead of by id.
        assertEquals("500|1|30|1|76.5|OC-77|1|0|1", Host.value("SELECT cliente||'|'||operacaoVenda||'|'||condicaoPagto||'|'||tabelaPreco||'|'||totalPedido||'|'||ordemFornecimento||'|'||onAndroid||'|'||isDraft||'|'||filial FROM pedido WHERE dataPedidoLocal=date('now','localtime')"));
        assertEquals("1|101|25.5|25.5|3.0|FD|1.0", Host.value("SELECT sequencia||'|'||produto||'|'||preco||'|'||precoBase||'|'||quantidade||'|'||embalagem||'|'||qtEmbalagem FROM pedido_item WHERE pedidoLocal=?", p));
        assertEquals("500|P|Pedido efetuado", Host.value("SELECT cliente||'|'||tipo||'|'||observacao FROM visitas WHERE pedido=?", p));
        assertEquals("OC-77", utils._get_parametro(starter.processBA, "PED_ORDEM_COMPRA"));
    }

    @Test
    public void theOrdersListShowsTheOrderAlteraReopensItAndExcluiRemovesIt() throws Exception {
        String p = pedidoSalvo();
        Host.click("Listar Pedidos");
        assertTrue(Host.screen(), Host.screen().contains(p + "\n1\nR$ 76.50\n"));
        Host.acao(starter._id_action_altera);
        assertTrue(Host.top() instanceof digitacaopedido);
        assertTrue(Host.screen(), Host.screen().contains("OC-77\n") && Host.screen().contains("101 - ARROZ TIPO 1\nQtd: 3.00 FD"));
        digitacaopedido.mostCurrent._vlistitens.getObject().performItemClick(null, 0, 0);
        Host.run();
        // Quantity 4 gives 4 × 25.50 = 102.0, and the visit count stays 1, so saving an edit adds
        // no visit.
        teclas(digitacaopedido.mostCurrent._vtecladoquant._xpanelteclado, "BSP", 4, "SALVAR");
        Host.acao(starter._id_action_salva);
        assertTrue(Host.top() instanceof digitacaopedidolistagem);
        assertEquals(p + "|4.0|102.0|1", Host.value("SELECT i.pedidoLocal||'|'||quantidade||'|'||totalPedido||'|'||(SELECT COUNT(*) FROM visitas) FROM pedido p, pedido_item i WHERE i.pedidoLocal=p.pedidoLocal"));
        // The confirmation answer is queued before the delete action opens its dialog.
        Host.answerNext(DialogInterface.BUTTON_POSITIVE);
        Host.acao(starter._id_action_exclui);
        assertEquals("0|0|0", Host.value("SELECT (SELECT COUNT(*) FROM pedido)||'|'||(SELECT COUNT(*) FROM pedido_item)||'|'||COUNT(*) FROM visitas"));
    }

    @Test
    public void aComboIsEnteredOnTheComboKeypadAndSavedWithItsItems() throws Exception {
        digitar();
        // The two component values 12 and 8 add up to 20, so 2 combos give the 40.00 total.
        Host.sql("INSERT INTO combo VALUES (900,101,12),(900,102,8)");
        Host.acao(starter._id_action_novo);
        teclas(digitacaopedido.mostCurrent._vtecladopesquisa._xpanelteclado, 9, 0, 0, "PESQUISAR");
        assertTrue(Host.screen().contains("KIT CAFE\n"));
        teclas(digitacaopedido.mostCurrent._vtecladocombo._xpanelteclado, 2, "SALVAR");
        assertTrue(Host.screen(), Host.screen().contains("Qtd: 2.00   Preço: 12.00  Total: 24.00  Combo: 900\n") && Host.screen().contains("Total: R$ 40.00\n"));
        Host.acao(starter._id_action_salva);
        // Each component becomes its own item carrying the combo id and its position, 1 or 2,
        // within it.
        assertEquals("101-900-1;102-900-2;", Host.value("SELECT GROUP_CONCAT(produto||'-'||idCombo||'-'||seqCombo||';','') FROM pedido_item"));
        assertEquals("900|2.0", Host.value("SELECT idCombo||'|'||qtCombo FROM pedido_item_combo"));
    }
}
