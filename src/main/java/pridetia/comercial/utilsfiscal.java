/*
 * Validates a state registration number for a two-letter state code. The entry method first
 * removes dots, hyphens and slashes and accepts the word ISENTO. It then dispatches on the state
 * code, and only AC reaches a check-digit routine. That routine recomputes two weighted modulo-11
 * check digits and compares the rebuilt 13-character string with its input.
 */
package pridetia.comercial;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

/**
 * Holds only static methods, so callers use the class directly and never need an instance.
 */
public class utilsfiscal {
private static utilsfiscal mostCurrent = new utilsfiscal();
public Common __c = null;
public encoding _encoding = null;
public esc_pos _esc_pos = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public digitacaopedido _digitacaopedido = null;
public consulta_fila_impressao _consulta_fila_impressao = null;
public consultaacompanhamento _consultaacompanhamento = null;
public consultaaprovacao _consultaaprovacao = null;
public consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
public consultaaprovacaopagador _consultaaprovacaopagador = null;
public consultacomissoes _consultacomissoes = null;
public consultadadoscadastrais _consultadadoscadastrais = null;
public consultadashboard _consultadashboard = null;
public consultafotos _consultafotos = null;
public consultamensagem _consultamensagem = null;
public consultanotasfiscais _consultanotasfiscais = null;
public consultapedidos _consultapedidos = null;
public consultapedidositem _consultapedidositem = null;
public consultapromocoes _consultapromocoes = null;
public consultaresumo _consultaresumo = null;
public consultaresumopedidos _consultaresumopedidos = null;
public consultarotamapa _consultarotamapa = null;
public consultaroteriosvendedores _consultaroteriosvendedores = null;
public consultatabelaestoque _consultatabelaestoque = null;
public consultatitulosaberto _consultatitulosaberto = null;
public consultatitulossupervisor _consultatitulossupervisor = null;
public consultaverba _consultaverba = null;
public dateutils1 _dateutils1 = null;
public dbutils _dbutils = null;
public digitacaocadastrocliente _digitacaocadastrocliente = null;
public digitacaoestoqueruptura _digitacaoestoqueruptura = null;
public digitacaofechamento _digitacaofechamento = null;
public digitacaoordenarroteiro _digitacaoordenarroteiro = null;
public digitacaopedidolistagem _digitacaopedidolistagem = null;
public digitacaopesquisa _digitacaopesquisa = null;
public digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public digitacaoprevisao _digitacaoprevisao = null;
public digitacaopromotor _digitacaopromotor = null;
public digitacaovisitanegativa _digitacaovisitanegativa = null;
public digitacaovisitapromotor _digitacaovisitapromotor = null;
public listagemverba _listagemverba = null;
public menuclientelistanew _menuclientelistanew = null;
public menuclienteselecionado _menuclienteselecionado = null;
public menuclienteselecionadopromotor _menuclienteselecionadopromotor = null;
public menuclienteslista _menuclienteslista = null;
public menuclienteslistaold _menuclienteslistaold = null;
public menuconsultas _menuconsultas = null;
public notificationservice _notificationservice = null;
public notify _notify = null;
public utils _utils = null;
public utilsatualizaversao _utilsatualizaversao = null;
public utilscomunicacao2 _utilscomunicacao2 = null;
public utilscomunicacaoservico _utilscomunicacaoservico = null;
public utilscomunicacaoservicopromotor _utilscomunicacaoservicopromotor = null;
public utilsconfiguracao _utilsconfiguracao = null;
public verdados _verdados = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public b4xcollections _b4xcollections = null;
/**
 * A module of static methods has no object instance to hand out, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Expects 13 digits with no punctuation. The first check digit comes from the first 11 digits and
 * the second from the first 12, the 12th being the computed first digit.
 */
public static boolean  _fncvalida_inscricao_estadual_ac(BA _ba,String _inscestadual) throws Exception{
int _peso = 0;
int _total = 0;
int _i = 0;
String _trimmed = "";
String _base = "";
String _digito = "";
String _tmp = "";
// Because of the short-circuit, the prefix substring runs only after the length is confirmed to be
// 13, so shorter input cannot throw here.
if (_inscestadual.length()!=13 || (_inscestadual.substring((int) (0),(int) (2))).equals("01")==false) { 
if (true) return false;
 };
_trimmed = _inscestadual.trim();
if ((_trimmed.substring((int) (0),(int) (2))).equals("01")==false) { 
if (true) return false;
 };
_peso = (int) (4);
{
final int step14 = 1;
final int limit14 = (int) (11);
_i = (int) (1) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
// Each digit is multiplied by its weight. A character that is not a number makes the conversion
// throw, which propagates to the caller.
_total = (int) (_total+(BA.ObjectToNumber(_peso==1?(Object)(9):_trimmed.substring((int) (_i-1),(int) (_i))))*_peso);
// Weights fall to 2 and then wrap to 9, giving 4,3,2,9,8,7,6,5,4,3,2 across the 11 digits.
_peso = (int) (_peso==2 ? 9 : _peso-1);
 }
};
// For example, a remainder of 7 gives a first check digit of 4, while a remainder of 0 or 1 gives
// 0.
_total = (int) (_total%11);
_base = _inscestadual.trim();
// the first 11 digits and the first check digit
_base = _base.substring((int) (0),(int) (11))+(_total<2 ? "0" : BA.NumberToString(11-_total));
// The second pass starts at weight 5 and covers 12 digits: 5,4,3,2,9,8,7,6,5,4,3,2.
_peso = (int) (5);
_total = (int) (0);
{
final int step31 = 1;
final int limit31 = (int) (12);
_i = (int) (1) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_total = (int) (_total+(BA.ObjectToNumber(_peso==1?(Object)(9):_base.substring((int) (_i-1),(int) (_i))))*_peso);
_peso = (int) (_peso==2 ? 9 : _peso-1);
 }
};
_total = (int) (_total%11);
_digito = "0";
if (_total>=2) { 
_tmp = BA.NumberToString(11-_total);
// only the last character of the computed digit is kept
_digito = _tmp.substring((int) (_tmp.length()-1));
};
// Eleven digits plus the two computed check digits must equal the whole input exactly.
if (true) return (_base.substring((int) (0),(int) (12))+_digito).equals(_inscestadual);
return false;
}
public static boolean  _valida_inscricao_estadual(BA _ba,String _uf,String _inscricao) throws Exception{
// An empty state code or number fails at once, before any parsing.
if ((_uf).equals("") || (_inscricao).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_uf.length()!=2) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_inscricao.length()==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// Stripping punctuation first lets a formatted number reach the 13-digit length the AC check
// requires.
_inscricao = _inscricao.trim().replace(".","").replace("-","").replace("/","");
// ISENTO is accepted for any state code, including ones the switch does not validate.
if ((_inscricao.trim().toUpperCase()).equals("ISENTO")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
try {
// only AC is validated; every other state is rejected
switch (BA.switchObjectToInt(_uf.toUpperCase(),"AC","AL","AM","AP","BA","CE","DF","ES","GO","MA","MT","MS","MG","PA","PB","PE","PI","PR","RJ","RN","RO","RR","RS","SC","SE","SP","TO")) {
case 0:
if (true) return _fncvalida_inscricao_estadual_ac(_ba,_inscricao);
break;
}
;
} catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
}
return false;
}
/**
 * This module has no globals to set up, so it only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
