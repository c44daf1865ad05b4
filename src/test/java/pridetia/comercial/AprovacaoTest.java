/*
 * Drives the running app under Robolectric through the Host helper to check order approval by
 * limit, approval charged to a payer's budget, and budget transfers between users. Each test
 * starts the app, seeds tables with SQL, clicks through the screens, and checks screen text,
 * toasts, dialogs and database values. The pedido and saldo helpers build an approval request with
 * one item and read a payer's budget balance.
 */
package pridetia.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AprovacaoTest {
    /**
     * Inserts approval request n with the given reason and payer, plus one item for product 101
     * ARROZ priced preco; the header's first amount is preco*5, and the item's last amount is
     * (preco-10)*10, which is -20 for a price of 8.
     */
    static void pedido(int n, String motivo, double preco, String pagador) {
        Host.sql("INSERT INTO pedido_aprovacao VALUES (?,'2024-08-01',1,'CLIENTE " + n + "','','RECIFE','PE',10,'JOAO',1,'30 DIAS',?,?,?,'',NULL,?)",
                n, preco * 5, 50, motivo, pagador);
        Host.sql("INSERT INTO pedido_aprovacao_item VALUES (?,101,?,10,'ARROZ',5,?,'2024-09-01','',NULL,'V')", n, preco, (preco - 10) * 10);
    }

    /**
     * Host.value returns the balance as text, so assertions compare strings such as 90.
     */
    static String saldo(String pagador) {
        return Host.value("SELECT saldo FROM verba_pagador_fornecedor WHERE idPagador=?", pagador);
    }

    @Test
    public void approverListsApprovesAndDeniesWithinAlcada() throws Exception {
        Host.start_();
        // With VALIDA_ALCADA set to S, approvals are checked against the configured limit.
        utils._set_parametro(starter.processBA, "VALIDA_ALCADA", "S");
        pedido(7, "Desconto", 8, null);
        pedido(8, null, 5, null); // no reason given
        pedido(9, "Desconto", 9, null);
        Host.click("Pedidos p/ Aprovação");
        String s = Host.screen();
        assertTrue(s, s.contains("3 Pedidos") && s.contains("Pedido: 7") && s.contains("Cliente: CLIENTE 8"));
        Host.click("Pedido: 7");
        assertTrue(Host.screen().contains("Produto: 101-ARROZ"));
        // The first approval is refused with a toast; after ALCADA is raised to 25, the same click
        // sets the status to L.
        Host.click("APROVAR");
        assertEquals("Você não tem alçada para liberação!", ShadowToast.getTextOfLatestToast());
        Host.sql("UPDATE CONFIGURACOES SET ALCADA=25");
        Host.click("APROVAR");
        assertEquals("L", Host.value("SELECT status FROM pedido_aprovacao WHERE pedidoLocal=7"));
        Host.click("Pedido: 8");
        Host.click("APROVAR");
        // Order 8 has no reason, gets a different refusal message, and its status stays empty.
        assertEquals("Você não tem alçada suficiente para liberação!", ShadowToast.getTextOfLatestToast());
        assertEquals("", Host.value("SELECT status FROM pedido_aprovacao WHERE pedidoLocal=8"));
        Host.click("Pedido: 9");
        // Denying asks for a justification; confirming stores N followed by the text.
        Host.click("NEGAR");
        Host.escreve("PRECO BAIXO");
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("N PRECO BAIXO", Host.value("SELECT status||' '||justificativa FROM pedido_aprovacao WHERE pedidoLocal=9"));
    }

    @Test
    public void approverWithBudgetApprovesRefusesAndRollsBack() throws Exception {
        Host.start_();
        // The product's supplier 5 matches the supplier column of the budget rows inserted later.
        Host.sql("INSERT INTO produto (idProduto, nome, fornecedor) VALUES (101,'ARROZ',5)");
        pedido(7, "Bonificação", 8, "9");
        Host.click("Aprovação c/ Verba");
        Host.click("Pedido: 7");
        Host.click("APROVAR");
        assertTrue(Host.dialog().contains("Não Há Saldo de Verba para Aprovar este Pedido!"));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        // Payer 2 has 100 and payer 9 has only 5.
        Host.sql("INSERT INTO verba_pagador_fornecedor VALUES ('2','Verba DCONDOR','5',100),('9','PAGADOR NOVE','5',5)");
        Host.click("Pedido: 7");
        String s = Host.screen();
        assertTrue(s, s.contains("1-Verba ACME") && s.contains("2-Verba Pagador") && s.contains("Verba: -10.00"));
        Host.acao(starter._id_action_consulta);
        assertTrue(Host.screen().contains("1-VERBA ACME\nApr.\nPagador / Fornecedor\nSaldo\nVerba\n\uf058\nVerba DCONDOR\n100.00\n10.00\n"));
        Host.click("Voltar");
        Host.click("2-Verba Pagador");
        assertTrue(Host.dialog().contains("9-PAGADOR NOVE\n\nSaldo: R$ 5.00"));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        // Option 2 charges payer 9, whose 5 is not enough, so the order stays unapproved.
        Host.click("APROVAR");
        assertTrue(Host.dialog().contains("Você não possui saldo de verba suficiente"));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", Host.value("SELECT status FROM pedido_aprovacao WHERE pedidoLocal=7"));
        Host.click("1-Verba ACME");
        Host.click("APROVAR");
        // Option 1 charges payer 2, lowering 100 to 90, while payer 9 keeps 5.
        assertEquals("L 2", Host.value("SELECT status||' '||pagador FROM pedido_aprovacao WHERE pedidoLocal=7"));
        assertEquals("90", saldo("2"));
        assertEquals("5", saldo("9"));
        Host.acao(starter._id_action_consulta);
        assertTrue(Host.screen().contains("1-VERBA ACME\nApr.\nPagador / Fornecedor\nSaldo\n\uf058\n5\n90.00\n"));
        Host.click("Voltar");
        Host.click("Pedido: 7");
        // Denying an already approved order gives the charged budget back, so payer 2 returns to
        // 100.
        Host.click("NEGAR");
        Host.escreve("SEM VERBA");
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("N SEM VERBA", Host.value("SELECT status||' '||justificativa FROM pedido_aprovacao WHERE pedidoLocal=7"));
        assertEquals("100", saldo("2"));
    }

    @Test
    public void budgetControlListsMovementsAndTransfers() throws Exception {
        Host.start_();
        utils._set_parametro(starter.processBA, "USUARIO_ACESSO", "10");
        utils._set_parametro(starter.processBA, "NM_USUARIO", "JOAO DA SILVA");
        Host.sql("INSERT INTO usuario_verba VALUES (10,'JOAO DA SILVA'),(20,'MARIA APROVADORA')");
        // Two movements for user 10: 1500 received and -200 sent, which gives the 1300 balance
        // checked below.
        Host.sql("INSERT INTO verba_hierarquia VALUES (0,20,10,10,'','2024-08-01',1500,'2024-08-01 08:00:00','VERBA MENSAL','S','MARIA APROVADORA','JOAO DA SILVA')");
        Host.sql("INSERT INTO verba_hierarquia VALUES (0,10,20,10,'','2024-08-02',-200,'2024-08-02 09:00:00','AJUDA','S','JOAO DA SILVA','MARIA APROVADORA')");
        Host.click("Controle de Verba");
        Host.idle(500);
        String s = Host.screen();
        assertTrue(s, s.contains("MARIA\nR$ 1.500,00\nR$ 0,00\nVERBA MENSAL\n01/08") && s.contains("R$ 1300,00"));
        Host.acao(starter._id_action_novo);
        View dados = (View) listagemverba.mostCurrent._paneldados.getObject();
        ((Spinner) listagemverba.mostCurrent._sprecebedor.getObject()).setSelection(2);
        // 1300.01 is just above the 1300 balance, so a dialog appears and no row is added.
        Host.first(dados, EditText.class).setText("1300.01");
        Host.first(dados, Button.class).performClick();
        Host.run();
        assertTrue(Host.dialog().contains("Valor Digitado Maior que o Saldo Disponível (R$1300,00)"));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", Host.value("SELECT COUNT(*) FROM verba_hierarquia"));
        Host.first(dados, EditText.class).setText("-50"); // would take from the recipient
        Host.first(dados, Button.class).performClick();
        Host.run();
        assertTrue(Host.dialog().contains("Informe o Valor a ser Transferido"));
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", Host.value("SELECT COUNT(*) FROM verba_hierarquia"));
        // A valid 300 transfer writes an unsent pair, +300 for the recipient and -300 for the
        // sender, and the balance drops from 1300 to 1000.
        Host.first(dados, EditText.class).setText("300");
        Host.first(dados, Button.class).performClick();
        Host.run();
        assertEquals("10>20 20:300.0 10:-300.0", Host.value("SELECT usuario_origem||'>'||usuario_destino||' '||GROUP_CONCAT(usuario||':'||valor, ' ') FROM verba_hierarquia WHERE enviado='N'"));
        assertTrue(Host.screen().contains("R$ 1000,00"));
    }
}
