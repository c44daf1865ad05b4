/*
 * Static helpers shared by the app's screens: key/value settings in the PARAMETRO table, route and
 * GPS checks for a client, string, number and date formatting, and view styling with drawables and
 * canvas paths. The static methods reach shared state through mostCurrent._starter: the SQLite
 * connection, current GPS coordinates, theme color, font size and fused location client. Only
 * _get_parametro and _set_parametro open the database when it is closed; every other query assumes
 * it is already open. Methods call each other: _cliente_roteiro reads settings through
 * _get_parametro and converts limits with _val, which trims input using _left, _right and _len.
 */
package pridetia.comercial;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.util.Arrays;

public class utils {
	/**
	 * Single instance whose fields give the static methods access to other modules; every method
	 * that reads _starter needs that field set first, since it starts null here.
	 */
	private static utils mostCurrent = new utils();
	/**
	 * Written only by _cliente_roteiro, and only when the client is farther than the allowed
	 * distance, as text like " (250 metros) "; no other method here clears it, so it keeps the
	 * last value until _process_globals resets it.
	 */
	public static String _vdistanciacliente = "";
	/**
	 * Empty until _process_globals assigns the table stylesheet, which colors headers and rows
	 * with the odd class differently from plain rows.
	 */
	public static String _htmlcss = "";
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
	public utilsatualizaversao _utilsatualizaversao = null;
	public utilscomunicacao2 _utilscomunicacao2 = null;
	public utilscomunicacaoservico _utilscomunicacaoservico = null;
	public utilscomunicacaoservicopromotor _utilscomunicacaoservicopromotor = null;
	public utilsconfiguracao _utilsconfiguracao = null;
	public utilsfiscal _utilsfiscal = null;
	public verdados _verdados = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
	public b4xcollections _b4xcollections = null;

	/**
	 * A code module has no instance to hand out, so any request for one fails.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

/**
 * State machine version of _findviewbytag for callers that wait on a resumable sub. Each resume
 * call spins the switch until a return: 0 to 1 builds the view list, 9 tests the index, 3 to 4
 * compares the tag, 6 returns the match, 7 to 10 advances the index and goes back to 9, and 8
 * returns Null once the list is exhausted. No state ever waits, so the whole search finishes
 * inside the first resume call.
 */
public static class ResumableSub_FindViewByTag2 extends BA.ResumableSub {
public ResumableSub_FindViewByTag2(pridetia.comercial.utils parent,BA _ba,PanelWrapper _parent,String _name) {
this.parent = parent;
this._ba = _ba;
this._parent = _parent;
this._name = _name;
}
/**
 * _findviewbytag2 passes null here; resume never reads it.
 */
pridetia.comercial.utils parent;
BA _ba;
PanelWrapper _parent;
String _name;
ConcreteViewWrapper _v = null;
/**
 * Loop position lives in fields rather than locals so it would survive between resume calls.
 */
BA.IterableList group2;
int index2;
int groupLen2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Keeps stepping through states in one call until a case returns.
    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this, null);
return;}
case 0:
this.state = 1;
break;

case 1:
this.state = 8;
_v = new ConcreteViewWrapper();
// The recursive list includes views nested inside sub-panels, so their tags are searched too.
group2 = _parent.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
this.state = 9;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
// A null _name would throw here, because equals is called on it.
if ((_name).equals(BA.ObjectToString(_v.getTag()))) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// The first match in traversal order is returned; later views with the same tag are never reached.
Common.ReturnFromResumableSub(this, _v);
return;

case 7:
this.state = 10;
break;

case 8:
this.state = -1;
// No match yields Null, whereas the synchronous _findviewbytag returns a wrapper around a null
// view.
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 9:
this.state = 8;
if (index2 < groupLen2) {
this.state = 3;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group2.Get(index2)));}
break;

            case 10:
this.state = 9;
index2++;
break;
            }
        }
    }
}
/**
 * Builds a state drawable from the starter's theme color: solid when pressed, a two-stop gradient
 * of that same color otherwise. Android uses the first state that matches, and a pressed view is
 * also enabled, so the pressed entry has to be added before the enabled one or the pressed look
 * never shows.
 */
public static StateListDrawable  _abcolor(BA _ba,ActionBarWrapper _ab) throws Exception{
GradientDrawable _gd = null;
ColorDrawable _cd = null;
StateListDrawable _state = null;
_gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mostCurrent._starter._dcolor,mostCurrent._starter._dcolor});
_cd = new ColorDrawable();
// A corner radius of 0 gives square edges.
_cd.Initialize(mostCurrent._starter._dcolor,(int) (0));
_state = new StateListDrawable();
_state.Initialize();
_state.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_state.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_gd.getObject()));
_state.AddCatchAllState((android.graphics.drawable.Drawable)(_gd.getObject()));
return _state;
}
/**
 * Append is False, so an existing file with this name is replaced, not extended. The whole buffer
 * is written in one call; the return value is always empty.
 */
public static String  _bytestofile(BA _ba,String _dir,String _filename,byte[] _buffer) throws Exception{
File.OutputStreamWrapper _out = null;
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(_dir,_filename,Common.False);
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
return "";
}
/**
 * Walks by reflection from the context to the connectivity service and its active network. Without
 * an active network, Target is null and the && stops before isConnectedOrConnecting is called on
 * it. A network that is still connecting also counts as true.
 */
public static boolean  _checkconnection(BA _ba) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod2("getSystemService","connectivity","java.lang.String");
_r.Target = _r.RunMethod("getActiveNetworkInfo");
return _r.Target!= null && BA.ObjectToBoolean(_r.RunMethod("isConnectedOrConnecting"));
}
// Returns 0, 1 or 2 depending on today's route, today's orders and the GPS distance to the client.
public static int  _cliente_roteiro(BA _ba,String _cod_cliente,String _visita) throws Exception{
// _informal ends up true when the client has a route entry for today or when _visita is "V";
// _tem_pedidos when an order exists today; _validagps when GPS validation ran and the device is
// farther than the allowed distance.
SQL.CursorWrapper _c = null;
boolean _informal = false;
boolean _tem_pedidos = false;
boolean _validagps = false;
String[] _latlong = null;
LocationWrapper _loccli = null;
LocationWrapper _distun = null;
int _distancia = 0;
int _flagcor = 0;
_c = new SQL.CursorWrapper();
// A row exists only when the route's next visit date, cut to its first 10 characters, equals
// SQLite's date('now'), which is the current UTC date.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("\tSelect c.idCliente,\tc.latitude,\tc.longitude,r.ordem  FROM cliente c,  roteiro r  WHERE idCliente = r.cliente And  substr(r.data_proxima_visita, 1, 10) = date('now')  And  r.cliente = "+_cod_cliente+" GROUP BY idCliente  ORDER BY ordem ASC;")));
if (_c.getRowCount()>0) { 
_informal = Common.True;};
if ((_visita).equals("V")) { 
_informal = Common.True;};
_c = new SQL.CursorWrapper();
// An order counts when the first 10 characters of its local date equal today's date.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("Select 1 From pedido where cliente ="+_cod_cliente+" And  date('now') = substr(dataPedidoLocal,1,10)")));
if (_c.getRowCount()>0) { 
_tem_pedidos = Common.True;};
// GPS is checked only when VALIDA_GPS is "S" and the starter reports GPS as on; otherwise
// _validagps stays false.
if ((_get_parametro(_ba,"VALIDA_GPS")).equals("S")) { 
if (mostCurrent._starter._vgpsativado) { 
_loccli = new LocationWrapper();
_distun = new LocationWrapper();
_latlong = new String[(int) (0)];
Arrays.fill(_latlong,"");
try {
// Null coordinates become 0, and the pair is joined with a comma so one query returns both. Any
// parse or location failure is caught below and logged, which leaves _validagps false.
_latlong = Regex.Split(",",mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT IFNULL(latitude,0) ||','|| IFNULL(longitude,0) FROM cliente WHERE idCliente="+_cod_cliente));
_distun.Initialize2(mostCurrent._starter._vlatitudeatual,mostCurrent._starter._vlongitudeatual);
_loccli.Initialize2(BA.NumberToString(Double.parseDouble(_latlong[(int) (0)])+0.0),BA.NumberToString(Double.parseDouble(_latlong[(int) (1)])+0.0));
_distancia = (int) (_distun.DistanceTo((android.location.Location)(_loccli.getObject())));
// The limit is DISTANCIA_GPS for _visita "P" and DISTANCIA_GPS_VISITA otherwise. With a limit of
// 100 and a distance of 250 m, 100 < 250 holds, so the client is marked too far and the text
// becomes " (250 metros) ". An empty limit becomes 0 through _val, so any positive distance counts
// as too far.
if (_val(_ba,BA.ObjectToString(_get_parametro(_ba,(_visita).equals("P") ? "DISTANCIA_GPS" : "DISTANCIA_GPS_VISITA")))<_distancia) { 
_validagps = Common.True;
_vdistanciacliente = " ("+BA.NumberToString(_distancia)+" metros) ";
 };
 } 
catch (Exception e51) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e51);
Common.LogImpl("754525997",Common.LastException(_ba).getMessage(),0);
 };
 };
 };
// With a mandatory route and no order today: too far gives 1, and being off today's route then
// overrides it to 2. On route and within range stays 0; on route at 250 m over a 100 m limit gives
// 1; off route gives 2 at any distance.
if ((_get_parametro(_ba,"ROTEIRO_OBRIGATORIO")).equals("S") && _tem_pedidos==Common.False) { 
if (_validagps) { 
_flagcor = (int) (1);};
if (_informal==Common.False) { 
_flagcor = (int) (2);
 };
 }else if((_get_parametro(_ba,"ROTEIRO_OBRIGATORIO")).equals("S") && _tem_pedidos==Common.True) { 
if (_informal) { 
_flagcor = (int) (0);}
else {
_flagcor = (int) (2);};
 }else {
// Without a mandatory route, 1 is returned only when the client is on route and too far; every
// other case falls through with _flagcor still 0.
if (_informal==Common.True && _validagps==Common.True) { 
return (int) (1);};
 };
return _flagcor;
}
/**
 * Uses the same route query as _cliente_roteiro, but ignores visit type, orders and GPS: 1 when
 * the client is scheduled today, else 0.
 */
public static int  _clientenarota(BA _ba,String _cod_cliente) throws Exception{
SQL.CursorWrapper _c = null;
boolean _informal = false;
_c = new SQL.CursorWrapper();
_informal = Common.False;
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("\tSelect c.idCliente,\tc.latitude,\tc.longitude,r.ordem  FROM cliente c,  roteiro r  WHERE idCliente = r.cliente And  substr(r.data_proxima_visita, 1, 10) = date('now')  And  r.cliente = "+_cod_cliente+" GROUP BY idCliente  ORDER BY ordem ASC;")));
if (_c.getRowCount()>0) { 
_informal = Common.True;
 };
return _informal ? 1 : 0;
}
/**
 * Connects only when the starter's fused location client is initialized and not yet connected.
 * Errors are logged and swallowed, so callers always get an empty string.
 */
public static String  _conectagps(BA _ba) throws Exception{
try {
if (mostCurrent._starter._fusedlocation.IsInitialized()==Common.True) { 
if (mostCurrent._starter._fusedlocation.IsConnected()==Common.False) { 
mostCurrent._starter._fusedlocation.Connect();};
 };
 } 
catch (Exception e9) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e9);
Common.LogImpl("755050248","Erro GPS Starter..",0);
 };
return "";
}
/**
 * The DateTime date format is shared by the whole process, so the text is parsed with _st1,
 * formatted with _st2, and the format is then set back to _st1. For example, _st1 "dd/MM/yyyy" and
 * _st2 "yyyy-MM-dd" reorder the same day. A format set before the call is not restored unless it
 * equals _st1.
 */
public static String  _convertdate(BA _ba,String _vdate,String _st1,String _st2) throws Exception{
long _timeinmilliseconds = 0L;
String _vretu = "";
DateTime.setDateFormat(_st1);
_timeinmilliseconds = DateTime.DateParse(_vdate);
DateTime.setDateFormat(_st2);
_vretu = DateTime.Date(_timeinmilliseconds);
DateTime.setDateFormat(_st1);
return _vretu;
}
/**
 * Solid color drawable with a 5 dip corner radius.
 */
public static ColorDrawable  _corner(BA _ba,int _color) throws Exception{
ColorDrawable _cd = null;
_cd = new ColorDrawable();
_cd.Initialize(_color,Common.DipToCurrent((int) (5)));
return _cd;
}
/**
 * Initializes the label that is passed in, with _pdlancho as its event name, applies background,
 * text color, typeface, text, size and raw gravity, and returns that same label.
 */
public static LabelWrapper  _crialabel(BA _ba,LabelWrapper _pnlancho,String _pdlancho,int _pclancho,int _pctancho,int _pantancho,TypefaceWrapper _ptpancho,String _ptancho,int _palinhamento) throws Exception{
_pnlancho.Initialize(_ba,_pdlancho);
_pnlancho.setColor(_pclancho);
_pnlancho.setTextColor(_pctancho);
_pnlancho.setTypeface(_ptpancho.getObject());
_pnlancho.setText(BA.ObjectToCharSequence(_ptancho));
_pnlancho.setTextSize((float) (_pantancho));
_pnlancho.setGravity(_palinhamento);
return _pnlancho;
}
/**
 * Both strings are parsed with the current DateTime format. The millisecond difference is divided
 * by the ticks in a day and truncated toward zero: 36 hours gives 1.5 and then 1, and -36 hours
 * gives -1. The result is positive when _date1 is later.
 */
public static int  _datenod(BA _ba,String _date1,String _date2) throws Exception{
long _timeinmilliseconds1 = 0L;
long _timeinmilliseconds2 = 0L;
_timeinmilliseconds1 = DateTime.DateParse(_date1);
_timeinmilliseconds2 = DateTime.DateParse(_date2);
double _diasnod = (double) (_timeinmilliseconds1-_timeinmilliseconds2);
_diasnod = _diasnod/(double)DateTime.TicksPerDay;
return (int) (_diasnod);
}
/**
 * Above SDK 9, replaces the current thread's StrictMode thread policy with one built by permitAll,
 * so operations that policy would flag on this thread are allowed.
 */
public static String  _disablestrictmode(BA _ba) throws Exception{
JavaObject _vm = null;
JavaObject _b = null;
JavaObject _c = null;
_vm = new JavaObject();
_vm.InitializeStatic("android.os.Build.VERSION");
if (BA.ObjectToNumber(_vm.GetField("SDK_INT"))>9) { 
_b = new JavaObject();
_b = _b.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(Common.Null));
_b = _b.RunMethodJO("permitAll",(Object[])(Common.Null));
_b = _b.RunMethodJO("build",(Object[])(Common.Null));
_c = new JavaObject();
_c.InitializeStatic("android.os.StrictMode");
_c.RunMethod("setThreadPolicy",new Object[]{_b.getObject()});
 };
return "";
}
/**
 * Strokes a light gray rectangle around the view's full bounds on a canvas over the view, then
 * gives it a white background with a 1 dip border in _btncolor and 4 dip rounded corners.
 */
public static String  _drawborder(BA _ba,ConcreteViewWrapper _v,int _btncolor,int _bkcolor) throws Exception{
CanvasWrapper _origincan = null;
CanvasWrapper.PathWrapper _p = null;
B4XViewWrapper _crview = null;
_origincan = new CanvasWrapper();
_origincan.Initialize((View)(_v.getObject()));
_p = new CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (0));
_p.LineTo((float) (_v.getWidth()),(float) (0));
_p.LineTo((float) (_v.getWidth()),(float) (_v.getHeight()));
_p.LineTo((float) (0),(float) (_v.getHeight()));
_p.LineTo((float) (0),(float) (0));
// _bkcolor is used here as the stroke width, plus 1.
_origincan.DrawPath(_p.getObject(),Colors.LightGray,Common.False,(float) (_bkcolor+1));
_v.Invalidate();
_crview = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_v.getObject())));
_crview.SetColorAndBorder(Colors.White,Common.DipToCurrent((int) (1)),_btncolor,Common.DipToCurrent((int) (4)));
return "";
}
/**
 * Fixed style: light gray fill (234, 234, 234), 1 dip dark gray border, 3 dip radius.
 */
public static String  _drawborder2(BA _ba,ConcreteViewWrapper _v,int _btncolor,int _bkcolor) throws Exception{
B4XViewWrapper _crview = null;
_crview = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_v.getObject())));
_crview.SetColorAndBorder(Colors.RGB((int) (234),(int) (234),(int) (234)),Common.DipToCurrent((int) (1)),Colors.DarkGray,Common.DipToCurrent((int) (3)));
_v.Invalidate();
return "";
}
/**
 * Draws a 2x2 grid of 25 dip squares with 3 dip gaps: P at x 0–25 and y 5–30, C at x 28–53 and the
 * same y, T and R below at y 33–58. Each square is labeled in white bold. Title and subtitle go to
 * the right at x 60 dip, with baselines at 25 and 50 dip. _colors needs at least four entries.
 */
public static String  _drawborder3(BA _ba,ConcreteViewWrapper _v,int _btncolor,int _bkcolor,boolean _full,String[] _colors,String _titulo,String _subtitulo) throws Exception{
CanvasWrapper _origincan = null;
CanvasWrapper.PathWrapper _p = null;
_origincan = new CanvasWrapper();
_origincan.Initialize((View)(_v.getObject()));
_p = new CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (Common.DipToCurrent((int) (5))));
_p.LineTo((float) (0),(float) (Common.DipToCurrent((int) (30))));
_p.LineTo((float) (Common.DipToCurrent((int) (25))),(float) (Common.DipToCurrent((int) (30))));
_p.LineTo((float) (Common.DipToCurrent((int) (25))),(float) (Common.DipToCurrent((int) (5))));
_p.LineTo((float) (0),(float) (Common.DipToCurrent((int) (5))));
// An entry of "1" picks the square's own color and anything else light gray. _full chooses a
// filled square over an outline. IIf returns an Object, hence the number conversion back to int.
_origincan.DrawPath(_p.getObject(),(int) (BA.ObjectToNumber(Common.IIf((_colors[(int) (0)]).equals("1"),(Object)(Colors.RGB((int) (55),(int) (71),(int) (103))),(Object)(Colors.LightGray)))),_full,(float) (_bkcolor+1));
_origincan.DrawText(_ba,"P",(float) (Common.DipToCurrent((int) (8))),(float) (Common.DipToCurrent((int) (23))),TypefaceWrapper.DEFAULT_BOLD,(float) (14),Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_p = new CanvasWrapper.PathWrapper();
_p.Initialize((float) (Common.DipToCurrent((int) (28))),(float) (Common.DipToCurrent((int) (5))));
_p.LineTo((float) (Common.DipToCurrent((int) (53))),(float) (Common.DipToCurrent((int) (5))));
_p.LineTo((float) (Common.DipToCurrent((int) (53))),(float) (Common.DipToCurrent((int) (30))));
_p.LineTo((float) (Common.DipToCurrent((int) (28))),(float) (Common.DipToCurrent((int) (30))));
_p.LineTo((float) (Common.DipToCurrent((int) (28))),(float) (Common.DipToCurrent((int) (5))));
_origincan.DrawPath(_p.getObject(),(int) (BA.ObjectToNumber(Common.IIf((_colors[(int) (1)]).equals("1"),(Object)(Colors.RGB((int) (188),(int) (146),(int) (66))),(Object)(Colors.LightGray)))),_full,(float) (_bkcolor+1));
_origincan.DrawText(_ba,"C",(float) (Common.DipToCurrent((int) (35))),(float) (Common.DipToCurrent((int) (23))),TypefaceWrapper.DEFAULT_BOLD,(float) (14),Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_p = new CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (Common.DipToCurrent((int) (33))));
_p.LineTo((float) (Common.DipToCurrent((int) (25))),(float) (Common.DipToCurrent((int) (33))));
_p.LineTo((float) (Common.DipToCurrent((int) (25))),(float) (Common.DipToCurrent((int) (58))));
_p.LineTo((float) (0),(float) (Common.DipToCurrent((int) (58))));
_p.LineTo((float) (0),(float) (Common.DipToCurrent((int) (33))));
_origincan.DrawPath(_p.getObject(),(int) (BA.ObjectToNumber(Common.IIf((_colors[(int) (2)]).equals("1"),(Object)(Colors.RGB((int) (239),(int) (83),(int) (80))),(Object)(Colors.LightGray)))),_full,(float) (_bkcolor+1));
_origincan.DrawText(_ba,"T",(float) (Common.DipToCurrent((int) (8))),(float) (Common.DipToCurrent((int) (51))),TypefaceWrapper.DEFAULT_BOLD,(float) (14),Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_p = new CanvasWrapper.PathWrapper();
_p.Initialize((float) (Common.DipToCurrent((int) (28))),(float) (Common.DipToCurrent((int) (33))));
_p.LineTo((float) (Common.DipToCurrent((int) (28))),(float) (Common.DipToCurrent((int) (58))));
_p.LineTo((float) (Common.DipToCurrent((int) (53))),(float) (Common.DipToCurrent((int) (58))));
_p.LineTo((float) (Common.DipToCurrent((int) (53))),(float) (Common.DipToCurrent((int) (33))));
_p.LineTo((float) (Common.DipToCurrent((int) (28))),(float) (Common.DipToCurrent((int) (33))));
_origincan.DrawPath(_p.getObject(),(int) (BA.ObjectToNumber(Common.IIf((_colors[(int) (3)]).equals("1"),(Object)(Colors.RGB((int) (53),(int) (151),(int) (118))),(Object)(Colors.LightGray)))),_full,(float) (_bkcolor+1));
_origincan.DrawText(_ba,"R",(float) (Common.DipToCurrent((int) (35))),(float) (Common.DipToCurrent((int) (51))),TypefaceWrapper.DEFAULT_BOLD,(float) (14),Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_origincan.DrawText(_ba,_titulo,(float) (Common.DipToCurrent((int) (60))),(float) (Common.DipToCurrent((int) (25))),TypefaceWrapper.DEFAULT_BOLD,(float) (16),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_origincan.DrawText(_ba,_subtitulo,(float) (Common.DipToCurrent((int) (60))),(float) (Common.DipToCurrent((int) (50))),TypefaceWrapper.DEFAULT,(float) (16),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_v.Invalidate();
return "";
}
/**
 * _bkcolor is the border width in raw pixels, not converted from dip; _btncolor is the border
 * color, and the corner radius is fixed at 5 dip.
 */
public static String  _drawborder4(BA _ba,ConcreteViewWrapper _v,int _btncolor,int _bkcolor) throws Exception{
B4XViewWrapper _crview = null;
_crview = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_v.getObject())));
_crview.SetColorAndBorder(Colors.RGB((int) (234),(int) (234),(int) (234)),_bkcolor,_btncolor,Common.DipToCurrent((int) (5)));
_v.Invalidate();
return "";
}
/**
 * The parameter order differs from _drawborder4: background color first, then border color, then
 * the raw border width.
 */
public static String  _drawborder5(BA _ba,ConcreteViewWrapper _v,int _bkcolor,int _btncolor,int _largura) throws Exception{
B4XViewWrapper _crview = null;
_crview = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_v.getObject())));
_crview.SetColorAndBorder(_bkcolor,_largura,_btncolor,Common.DipToCurrent((int) (5)));
_v.Invalidate();
return "";
}
/**
 * Reads the whole file into memory in a single array.
 */
public static byte[]  _filetobytes(BA _ba,String _dir,String _filename) throws Exception{
return Bit.InputStreamToBytes((java.io.InputStream)(File.OpenInput(_dir,_filename).getObject()));
}
/**
 * Synchronous search over all nested views for the first whose tag, as a string, equals _name.
 * With no match it returns a wrapper around a null view, which callers can detect as not
 * initialized.
 */
public static ConcreteViewWrapper  _findviewbytag(BA _ba,PanelWrapper _parent,String _name) throws Exception{
ConcreteViewWrapper _v = null;
_v = new ConcreteViewWrapper();
{
final BA.IterableList group1 = _parent.GetAllViewsRecursive();
final int groupLen1 = group1.getSize();
int index1 = 0;
for (; index1 < groupLen1;index1++){
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group1.Get(index1)));
if ((_name).equals(BA.ObjectToString(_v.getTag()))) { 
return _v;};
 }
};
return (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Null)));
}
/**
 * Runs the first resume call at once. The state machine never waits, so its result is already set
 * before the wrapper is returned for the caller to wait on.
 */
public static Common.ResumableSubWrapper  _findviewbytag2(BA _ba,PanelWrapper _parent,String _name) throws Exception{
ResumableSub_FindViewByTag2 rsub = new ResumableSub_FindViewByTag2(null,_ba,_parent,_name);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Rewrites an amount that is being typed so it keeps two decimals, shifting digits in as they are
 * typed and back out as they are deleted. Typing: "0.00" then "0.005" gives "0.05"; "0.05" then
 * "0.051" gives "0.51"; "0.51" then "0.512" gives "5.12"; "5.12" then "5.123" gives "51.23".
 * Deleting: "51.23" then "51.2" gives "5.12"; "5.12" then "5.1" gives "0.51"; "0.51" then "0.5"
 * gives "0.05"; "0.05" then "0.0" gives "0.00". Exactly two decimals come back unchanged.
 */
public static String  _formata_numero(BA _ba,String _valor_anterior,String _valor_atual,int _tipo) throws Exception{
String _semponto = "";
if (_valor_atual.substring((int) (_valor_atual.indexOf(".")+1)).length()>2) { 
if (_valor_anterior.equals("0.00")) { 
_valor_atual = "0.0"+BA.ObjectToString(_valor_atual.charAt(_valor_atual.length()-1));
 }else if(_valor_anterior.substring(0,3).equals("0.0")) { 
_valor_atual = "0."+_valor_atual.substring(_valor_atual.length()-2);
 }else if(_valor_anterior.substring(0,2).equals("0.")) { 
_semponto = _valor_atual.replace(".","");
_valor_atual = _semponto.substring(1,2)+"."+_semponto.substring(_semponto.length()-2);
 }else {
_semponto = _valor_atual.replace(".","");
_valor_atual = _semponto.substring(0,_semponto.length()-2)+"."+_semponto.substring(_semponto.length()-2);
 };
 }else if(_valor_atual.substring((int) (_valor_atual.indexOf(".")+1)).length()<2) { 
_valor_atual = _valor_atual.replace(".","");
if (_valor_anterior.indexOf(".")>1) { 
_valor_atual = _valor_atual.substring(0,_valor_anterior.indexOf(".")-1)+"."+_valor_atual.substring(_valor_anterior.indexOf(".")-1);
 }else if(_valor_anterior.indexOf(".")==1) { 
_valor_atual = "0."+_valor_atual.substring(0);
 }else if(_valor_anterior.equals("0.")) { 
_valor_atual = "0."+_valor_atual;
 }else if(_valor_anterior.equals("0.0")) { 
_valor_atual = "0.00";
 };
 };
return _valor_atual;
}
/**
 * Returns the selected item's text up to the first "-", without trimming, so "12 - Loja" gives "12
 * ". Without a dash, substring gets an end of -1 and throws, and the catch returns "".
 */
public static String  _get_codigo(BA _ba,SpinnerWrapper _spn) throws Exception{
try {
return _spn.getSelectedItem().substring((int) (0),_spn.getSelectedItem().indexOf("-"));
 } 
catch (Exception e5) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5);
return "";
 }
}
/**
 * The key is trimmed and upper-cased, the same way _set_parametro stores it, so " valida_gps "
 * finds VALIDA_GPS. The result is the second column of the first matching row. A missing key or a
 * query error gives "", which callers comparing with "S" treat as off.
 */
public static String  _get_parametro(BA _ba,String _pchave) throws Exception{
SQL.CursorWrapper _c = null;
String _vchave = "";
String _vresp = "";
if (mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);};
_vchave = _pchave.trim().toUpperCase();
try {
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("SELECT * FROM PARAMETRO WHERE CHAVE=?",new String[]{_vchave})));
if (_c.getRowCount()!=0) { 
_c.setPosition((int) (0));
_vresp = _c.GetString2((int) (1));
 };
_c.Close();
 } 
catch (Exception e17) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e17);
Common.LogImpl("753673999","pChave:"+_vchave,0);
Common.LogImpl("753674000",Common.LastException(_ba).getMessage(),0);
 };
return _vresp;
}
/**
 * Estimates the screen diagonal in inches: pixels divided by scale give dip, and dip divided by
 * 160 give inches. For 1080x1920 at scale 3, that is 360x640 dip, or 2.25 by 4 inches, so
 * sqrt(5.0625 + 16) is about 4.59.
 */
public static float  _get_tipoaparelho(BA _ba) throws Exception{
LayoutValues _device = null;
double _x = 0;
double _y = 0;
_device = Common.GetDeviceLayoutValues(_ba);
_x = Common.Power(_device.Height/(double)_device.Scale/(double)160,(double) (2));
_y = Common.Power(_device.Width/(double)_device.Scale/(double)160,(double) (2));
return (float) (Common.Sqrt(_x+_y));
}
/**
 * Returns the trimmed text before the first "-", so "12 - Loja" gives "12". Without a dash the
 * input comes back whole, unlike _get_codigo, which returns "".
 */
public static String  _getid(BA _ba,String _stcod) throws Exception{
try {
return _stcod.substring((int) (0),_stcod.indexOf("-")).trim();
 } 
catch (Exception e5) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5);
return _stcod;
 }
}
/**
 * Expects CONFIGURACOES to have at least one row; with none, positioning or reading the cursor
 * throws to the caller.
 */
public static int  _gettipousuario(BA _ba) throws Exception{
SQL.CursorWrapper _c1 = null;
_c1 = new SQL.CursorWrapper();
_c1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c1, (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT TIPO_USUARIO FROM CONFIGURACOES")));
_c1.setPosition((int) (0));
return _c1.GetInt2((int) (0));
}
public static String  _gettipovendedor(BA _ba) throws Exception{
SQL.CursorWrapper _c1 = null;
_c1 = new SQL.CursorWrapper();
_c1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c1, (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT TRIM(TIPO_VENDEDOR) FROM CONFIGURACOES")));
_c1.setPosition((int) (0));
return _c1.GetString2((int) (0));
}
/**
 * Compresses to JPEG at quality 40 into an in-memory stream. With a non-empty message, the bitmap
 * is first copied into a mutable one of the same size, and the text is drawn in blue at size 15,
 * centered horizontally with its baseline 20 dip above the bottom edge. An empty message
 * compresses the original bitmap untouched.
 */
public static byte[]  _imagetobytes(BA _ba,B4XViewWrapper.B4XBitmapWrapper _bmp,String _mensagem) throws Exception{
File.OutputStreamWrapper _out = null;
CanvasWrapper.BitmapWrapper _b = null;
CanvasWrapper _canvas1 = null;
CanvasWrapper.RectWrapper _r = null;
_out = new File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (0));
if ((_mensagem).equals("") == false) { 
_b = new CanvasWrapper.BitmapWrapper();
_b.InitializeMutable((int) (_bmp.getWidth()),(int) (_bmp.getHeight()));
_canvas1 = new CanvasWrapper();
_canvas1.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),(int) (_bmp.getWidth()),(int) (_bmp.getHeight()));
_canvas1.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(Rect)(Common.Null),(Rect)(_r.getObject()));
_canvas1.DrawText(_ba,_mensagem,(float) (_bmp.getWidth()/(double)2),(float) (_bmp.getHeight()-Common.DipToCurrent((int) (20))),TypefaceWrapper.DEFAULT,(float) (15),Colors.Blue,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_canvas1.getBitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (40),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
 }else {
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (40),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
 };
_out.Close();
return _out.ToBytesArray();
}
/**
 * Text size is _pfatorfont times the starter's font size; _pcor is cast to int as the background
 * color. Position codes: E left, D right, C center, LC left plus vertical center, RC right plus
 * vertical center; other codes leave gravity unchanged.
 */
public static String  _inicializar(BA _ba,EditTextWrapper _pobjeto,String _up_hint,int _pfatorfont,String _pposicao,String _ptipo,long _pcor,long _pcorhit,boolean _pabilita) throws Exception{
_pobjeto.setTextSize((float) (_pfatorfont*mostCurrent._starter._vfontsize));
_pobjeto.setColor((int) (_pcor));
_pobjeto.setEnabled(_pabilita);
if ((_pposicao).equals("E")) { 
_pobjeto.setGravity(Gravity.LEFT);}
else if((_pposicao).equals("D")) { 
_pobjeto.setGravity(Gravity.RIGHT);}
else if((_pposicao).equals("C")) { 
_pobjeto.setGravity(Gravity.CENTER);}
else if((_pposicao).equals("LC")) { 
_pobjeto.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));}
else if((_pposicao).equals("RC")) { 
_pobjeto.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));};
// Android input types: N sets 2, the number class; D sets 12290, the number class with the signed
// and decimal flags added; C sets 1, the text class; X sets 0, no input type. Other codes keep the
// current type.
if ((_ptipo).equals("N")) { 
_pobjeto.setInputType((int) (2));}
else if((_ptipo).equals("D")) { 
_pobjeto.setInputType((int) (12290));}
else if((_ptipo).equals("C")) { 
_pobjeto.setInputType((int) (1));}
else if((_ptipo).equals("X")) { 
_pobjeto.setInputType((int) (0));};
return "";
}
/**
 * Clamps the length to the string's length, so _left("ABC", 5) gives "ABC"; a negative length
 * makes substring throw.
 */
public static String  _left(BA _ba,String _value,long _tamanho) throws Exception{
long _ptamanho = 0L;
_ptamanho = _tamanho;
if (_tamanho>_len(_ba,_value)) { 
_ptamanho = _len(_ba,_value);};
return _value.substring((int) (0),(int) (_ptamanho));
}
public static long  _len(BA _ba,String _vmandalen) throws Exception{
return (long) (_vmandalen.length());
}
/**
 * Takes _tamanho_mid characters starting at index _tamanho, but only when the text is longer than
 * _tamanho_mid. _mid("ABCDEF", 1, 3) gives "BCD"; _mid("ABC", 0, 3) returns "ABC" whole;
 * _mid("ABCDEF", 4, 3) runs past the end and the catch returns "".
 */
public static String  _mid(BA _ba,String _texto_mid,int _tamanho,int _tamanho_mid) throws Exception{
try {
return _texto_mid.length()>_tamanho_mid ? _texto_mid.substring(_tamanho,_tamanho_mid+_tamanho) : _texto_mid;
 } 
catch (Exception e5) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5);
return "";
 }
}
/**
 * Same layout as _abcolor, but fixed colors: white normally, light gray while pressed.
 */
public static StateListDrawable  _objetoprecionado(BA _ba) throws Exception{
GradientDrawable _gd = null;
ColorDrawable _cd = null;
StateListDrawable _state = null;
_gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.White,Colors.White});
_cd = new ColorDrawable();
_cd.Initialize(Colors.LightGray,(int) (0));
_state = new StateListDrawable();
_state.Initialize();
_state.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_state.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_gd.getObject()));
_state.AddCatchAllState((android.graphics.drawable.Drawable)(_gd.getObject()));
return _state;
}
/**
 * Prepends _prenche one copy at a time and returns as soon as the length equals _tamanho: "7" with
 * "0" and 3 gives "07", then "007". A pad longer than one character can step past _tamanho without
 * matching, and the loop then adds up to _tamanho copies in all. Text already at or above _tamanho
 * is returned unchanged.
 */
public static String  _padl(BA _ba,String _texto,String _prenche,int _tamanho) throws Exception{
int _vtinicial = 0;
if (_texto.length()<_tamanho) { 
{
final int step4 = 1;
final int limit4 = (int) (_tamanho-1);
_vtinicial = (int) (0) ;
for (;_vtinicial <= limit4 ;_vtinicial = _vtinicial + step4 ) {
_texto = _prenche+_texto;
if (_texto.length()==_tamanho) { 
return _texto;
 };
 }
};
return _texto;
 }else {
return _texto;
 }
}
/**
 * 0 for even, 1 for odd; a negative odd number leaves remainder -1, which is not 0, so it also
 * gives 1.
 */
public static int  _par_impar(BA _ba,int _numero) throws Exception{
if (_numero%2==0) { 
return (int) (0);}
else {
return (int) (1);}
}
/**
 * Looks up situacao for the client code stored in the CODIGO_CLIENTE parameter. A value of 1 is
 * passed through and anything else becomes 0; a null or non-numeric value makes parseDouble throw.
 */
public static int  _pega_cliente_bloqueado(BA _ba) throws Exception{
int _vatual = 0;
_vatual = (int) (Double.parseDouble(mostCurrent._starter._vsql.ExecQuerySingleResult2("Select situacao FROM cliente WHERE idCliente=?",new String[]{_get_parametro(_ba,"CODIGO_CLIENTE")})));
if (_vatual==1) { 
return _vatual;}
else {
return (int) (0);}
}
/**
 * Counts receivables for the stored client with vencimento before the date expression. The query
 * always runs, but the count is returned only when VALIDA_TITULOS_ATRASO is "S"; otherwise the
 * result is 0.
 */
public static int  _pega_titulo_atraso(BA _ba) throws Exception{
int _vatual = 0;
_vatual = (int) (Double.parseDouble(mostCurrent._starter._vsql.ExecQuerySingleResult2("Select COUNT(*) FROM titulo_receber WHERE vencimento < Case when strftime('%w',current_date) = '1' then date(current_date,'-0 day') else date(current_date,'-0 day') end AND cliente=?",new String[]{_get_parametro(_ba,"CODIGO_CLIENTE")})));
if ((_get_parametro(_ba,"VALIDA_TITULOS_ATRASO")).equals("S")) { 
return _vatual;}
else {
return (int) (0);}
}
/**
 * Resets both shared strings; _htmlcss holds content only after this runs.
 */
public static String  _process_globals() throws Exception{
_vdistanciacliente = "";
_htmlcss = "table {width: 100%; border: 0px solid #336699; border-collapse: collapse; background-color: #336699; text-align: left; color:white} th {font-weight: bold;\tcolor:white; background-color: #336699;\tborder-bottom: 1px solid #336699; width:auto;} td,th {white-space:nowrap; padding: 4px 5px; width:auto;word-wrap: normal;border: 1px solid #336699; } tr {background-color: white; color: black} .odd {background-color: #336699; color:white} .odd td {background-color: lightgray; color:black} h1, h2, h3 {margin-bottom: 10px;} html, body {zoom: 90%; font-family: 'Courier New';} a { text-decoration:none; color: #000; }";
return "";
}
/**
 * NFD normalization splits an accented letter into its base letter plus a combining mark. The loop
 * then keeps only characters outside the Combining Diacritical Marks block, testing one character
 * at a time, so "ação" becomes "acao".
 */
public static String  _removeaccents(BA _ba,String _value) throws Exception{
JavaObject _javaobject = null;
String _ret = "";
StringBuilderWrapper _sb = null;
int _count = 0;
_javaobject = new JavaObject();
_javaobject.InitializeStatic("java.text.Normalizer");
_ret = BA.ObjectToString(_javaobject.RunMethod("normalize",new Object[]{(Object)(_value),(Object)("NFD")}));
_sb = new StringBuilderWrapper();
_sb.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_ret.length()-1);
_count = (int) (0) ;
for (;_count <= limit5 ;_count = _count + step5 ) {
if (Regex.IsMatch("\\p{InCombiningDiacriticalMarks}",BA.ObjectToString(_ret.charAt(_count)))==Common.False) { 
_sb.Append(BA.ObjectToString(_ret.charAt(_count)));
 };
 }
};
return _sb.ToString();
}
/**
 * Returns the last _tamanho characters, clamped to the length: "ABCDE" with 2 gives "DE", and with
 * 9 gives "ABCDE".
 */
public static String  _right(BA _ba,String _value,long _tamanho) throws Exception{
long _ptamanho = 0L;
long _ponto = 0L;
_ptamanho = _tamanho;
if (_tamanho>_len(_ba,_value)) { 
_ptamanho = _len(_ba,_value);};
_ponto = _len(_ba,_value)-_ptamanho;
return _value.substring((int) (_ponto));
}
/**
 * Upsert inside one transaction: the count decides between INSERT and UPDATE, with the key
 * normalized just as _get_parametro expects. ExecQuerySingleResult2 returns text, so the count is
 * compared with the string "0".
 */
public static String  _set_parametro(BA _ba,String _pchave,String _pvalor) throws Exception{
String _vchave = "";
if (mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);};
_vchave = _pchave.trim().toUpperCase();
mostCurrent._starter._vsql.BeginTransaction();
if ((mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM PARAMETRO WHERE CHAVE=?",new String[]{_vchave})).equals(BA.NumberToString(0))) { 
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO PARAMETRO (CHAVE,VALOR) VALUES (?,?)",Common.ArrayToList(new Object[]{_vchave,_pvalor}));
 }else {
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE PARAMETRO SET VALOR = ? WHERE CHAVE=?",Common.ArrayToList(new Object[]{_pvalor,_vchave}));
 };
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
return "";
}
/**
 * ORs all flags into one mask, for example {2, 8192} gives 8194, and applies it to the view in a
 * single reflective setInputType call.
 */
public static String  _setinputtype(BA _ba,EditTextWrapper _v,int[] _flags) throws Exception{
int _mask = 0;
Reflection _r = null;
for (int _f : _flags) {
_mask = Bit.Or(_mask,_f);
}
_r = new Reflection();
_r.Target = (Object)(_v.getObject());
_r.RunMethod2("setInputType",BA.NumberToString(_mask),"java.lang.int");
return "";
}
/**
 * Zero or negative values return immediately. Otherwise the calling thread waits on a new
 * semaphore with a timeout of _millisec milliseconds, so this blocks whatever thread calls it.
 */
public static String  _sleepp(BA _ba,int _millisec) throws Exception{
Threading.SemaphoreWrapper _msemaphore = null;
if (_millisec>0) { 
_msemaphore = new Threading.SemaphoreWrapper();
_msemaphore.Initialize(Common.True);
_msemaphore.WaitFor((int) ((1*_millisec)));
_msemaphore.Unlock();
};
return "";
}
/**
 * Commas become dots, so "1,5" is read as 1.5. A null input makes replace throw; the catch logs it
 * and continues with "0".
 */
public static double  _val(BA _ba,String _apenas_numerico) throws Exception{
String _vapenas = "";
try {
_vapenas = _apenas_numerico.replace(",",".");
 } 
catch (Exception e5) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
Common.LogImpl("753084164",Common.LastException(_ba).getMessage(),0);
_vapenas = "0";
 };
// Strip trailing non-numeric characters
while (Common.IsNumber(_right(_ba,_vapenas,(long) (1)))==Common.False && _len(_ba,_vapenas)>0) {
_vapenas = _left(_ba,_vapenas,_len(_ba,_vapenas)-1);
 }
;
// Stripping stops at the last numeric character: "12.5 km" gives "12.5", and a string with no
// digits becomes empty and yields 0. Leading or inner text such as "R$10" or "1.234,56" (which
// becomes "1.234.56") reaches parseDouble and throws to the caller.
if (_len(_ba,_vapenas)>0) { 
return (double) (Double.parseDouble(_vapenas));
 }else {
return 0;
 }
}
/**
 * ULTIMA_DATA is stored as ticks, with null read as 0. Both values go through the current date
 * format and back in _datenod, so the time of day is dropped and only calendar days count. A last
 * load before today, or none at all (tick 0), shows a message and returns false. MsgboxAsync does
 * not block, so false is returned while the message is still open.
 */
public static boolean  _valida_conexao(BA _ba) throws Exception{
long _now = 0L;
long _ultimadata = 0L;
_now = DateTime.getNow();
_ultimadata = (long) (Double.parseDouble(mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT IFNULL(ULTIMA_DATA,0) FROM configuracoes"))+0.0);
if (_datenod(_ba,DateTime.Date(_now),DateTime.Date(_ultimadata))>0) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Voc\u00ea ainda n\u00e3o efetuou uma carga de dados hoje!"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),_ba.processBA != null ? _ba.processBA : _ba);
return Common.False;
 };
return Common.True;
}
/**
 * Inline choice between two strings; the caller evaluates both arguments before the call.
 */
public static String  _se(BA _ba,boolean _condicao,String _pVerdadeiro,String _pFalso) throws Exception{
if (_condicao) { 
return _pVerdadeiro;}
else {
return _pFalso;}
}
}
