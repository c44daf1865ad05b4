/*
 * Drives a Bluetooth serial printer. It finds or lists devices, connects by MAC, collects printer
 * bytes in an in-memory buffer and sends them over a write-only AsyncStreams. Every addBuffer call
 * appends encoded text, command bytes or rasterized bitmaps to the shared _buffer. The text and
 * bitmap calls also grow _previewbitmap, which gives an on-screen approximation of the printout.
 * Initialize must run first, because it sets the event target, the prefix used for every callback
 * and the charset used for text. Each send increments _sendattempts; a stream error leads to a
 * reconnect, the connected callback resends, and SendingError is raised once the counter reaches
 * three.
 */
package b4a.example;

import android.graphics.Paint;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bt_printer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA on first use. The subs map is shared by all instances through the static
     * htSubs and is filled once from this class by reflection. It then runs class_globals,
     * directly by reflection in shell mode or as an event otherwise, so every field has its
     * default before _initialize goes on.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.bt_printer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.example.bt_printer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bluetoothadmin = null;
public anywheresoftware.b4a.objects.Serial _serial = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _streams = null;
public anywheresoftware.b4a.objects.collections.List _devices = null;
/**
 * Receives every callback. Each callback name is _eventprefix plus a suffix, and it is called only
 * when SubExists finds it.
 */
public Object _eventtarget = null;
/**
 * Set by _initialize to the caller's prefix plus an underscore; for example, "Printer" gives
 * "Printer_SendTerminated".
 */
public String _eventprefix = "";
/**
 * Charset used by every String.getBytes call here; a name the platform does not know makes those
 * calls throw.
 */
public String _charsetname = "";
/**
 * MAC of the last connect request, reused by the reconnect path and passed to the error callbacks.
 */
public String _connectedmac = "";
public boolean _connected = false;
/**
 * Counts the writes of the current buffer. Zero means no send is in progress, which is how
 * _btconnection_connected tells a first connect from a reconnect that must resend.
 */
public int _sendattempts = 0;
/**
 * Set when a stream error or a failed write happens during a send, and cleared at the start of
 * each send. SendBufferToPrinter checks it after its wait to decide whether to keep or drop the
 * buffer.
 */
public boolean _disconnected = false;
/**
 * Bytes collected by the addBuffer methods; each append replaces it with a new, longer array.
 */
public byte[] _buffer = null;
/**
 * Starts 1 pixel high; every preview append redraws it into a taller bitmap.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _previewbitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _previewcanvas = null;
/**
 * Preview width in pixels, 320 dip by default, changed only by _setwidth.
 */
public int _paperwidth = 0;
/**
 * The _const_ values equal the Bluetooth major device class codes, so callers can compare them
 * with the masked class passed to DiscoveryNewPrinter.
 */
public int _const_audio_video = 0;
public int _const_computer = 0;
public int _const_health = 0;
public int _const_imaging = 0;
public int _const_misc = 0;
public int _const_networking = 0;
public int _const_peripheral = 0;
public int _const_phone = 0;
public int _const_toy = 0;
public int _const_uncategorized = 0;
public int _const_wearable = 0;
/**
 * False from class_globals. When true, _initialize computes _demodaysleft, which gates the sending
 * subs.
 */
public boolean _isdemo = false;
public long _demodaysleft = 0L;
public b4a.example.encoding _encoder = null;
public b4a.example.esc_pos _esc_pos = null;

	/**
	 * Name and MAC of one device, stored in _devices and passed to the discovery and paired-device
	 * callbacks.
	 */
	public static class _nameandmac{
		public boolean IsInitialized;
public String Name;
public String Mac;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
Mac = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
/**
 * Appends raw bytes unchanged; nothing is drawn in the preview.
 */
public String  _addbuffer_arraybyte(byte[] _data) throws Exception{
_buffer = (byte[])(_concatbytes(_buffer,_data));
return "";
}
/**
 * The barcode is not drawn in the preview. Each setting is a GS byte (29), a letter and one
 * parameter. The data ends with a 0 character, and the block closes with ESC '!' 0 and a line feed
 * (10). The whole block is encoded with _charsetname, so _code must fit that charset.
 */
public String  _addbuffer_barcode(String _code) throws Exception{
String _buffer1 = "";
// printer command sequence wrapped around the barcode data
_buffer1 = BA.ObjectToString(__c.Chr((int) (0x1b)))+"a"+BA.ObjectToString(__c.Chr((int) (1)));
_buffer1 = _buffer1+BA.ObjectToString(__c.Chr((int) (29)))+"h"+BA.ObjectToString(__c.Chr((int) (80)));
_buffer1 = _buffer1+BA.ObjectToString(__c.Chr((int) (29)))+"w"+BA.ObjectToString(__c.Chr((int) (2)));
_buffer1 = _buffer1+BA.ObjectToString(__c.Chr((int) (29)))+"H"+BA.ObjectToString(__c.Chr((int) (1)));
_buffer1 = _buffer1+BA.ObjectToString(__c.Chr((int) (29)))+"k"+BA.ObjectToString(__c.Chr((int) (4)))+_code+BA.ObjectToString(__c.Chr((int) (0x00)));
_buffer1 = _buffer1+BA.ObjectToString(__c.Chr((int) (27)))+"!"+BA.ObjectToString(__c.Chr((int) (0x00)))+BA.ObjectToString(__c.Chr((int) (10)));
_buffer = (byte[])(_concatbytes(_buffer,_buffer1.getBytes(_charsetname)));
return "";
}
/**
 * Rasterizes the bitmap with _rasterbitmap, appends the result and adds the same bitmap, shifted
 * by the margin, to the preview.
 */
public String  _addbuffer_bitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _extramarginx) throws Exception{
byte[] _raster = null;
_raster = _rasterbitmap(_bmp,_extramarginx);
__c.Log("Printing bitmap. buffer size is "+BA.NumberToString(_raster.length));
_buffer = (byte[])(_concatbytes(_buffer,_raster));
_appendbitmaptopreview(_bmp,_extramarginx);
return "";
}
/**
 * Writes a header of 0x1b 0x40 0x1b 0x32, then 0x1d 0x2a, then width/8 and height as single bytes.
 * The packed pixel bits follow, then 0x1d 0x2f 0x00. The byte cast keeps only the low 8 bits, so a
 * height of 300 is written as 44.
 */
public String  _addbuffer_bitmapalternativecoding(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _bs = null;
String _demobyte = "";
int[] _pixelsarr = null;
int _i = 0;
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bs = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bs.InitializeToBytesArray((int) (0));
_bs.WriteBytes(new byte[]{(byte) (0x1b),(byte) (0x40),(byte) (0x1b),(byte) (0x32)}, (int) (0), (int) (4));
_bs.WriteBytes(new byte[]{(byte) (0x1d)}, (int) (0), (int) (1));
_bs.WriteBytes(new byte[]{(byte) (0x2a)}, (int) (0), (int) (1));
// A width of 203 gives 25.375, which the byte cast truncates to 25.
_bs.WriteBytes(new byte[]{(byte) (_bmp.getWidth()/(double)8)}, (int) (0), (int) (1));
_bs.WriteBytes(new byte[]{(byte) (_bmp.getHeight())}, (int) (0), (int) (1));
_demobyte = "";
_pixelsarr = _getpixels(_bmp,(int) (0),_bmp.getWidth(),(int) (0),(int) (0),_bmp.getWidth(),_bmp.getHeight());
// white pixels become 0 bits, all others 1; every 8 bits are written as one byte
{
final int step11 = 1;
final int limit11 = (int) (_pixelsarr.length-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
// Only an exact -1 (opaque white, 0xFFFFFFFF) gives a 0 bit; a translucent white pixel gives a 1
// bit.
if (_pixelsarr[_i]==-1) { 
_demobyte = _demobyte+"0";
 }else {
_demobyte = _demobyte+"1";
 };
// Bits are gathered across row boundaries in getPixels order. If the pixel count is not a multiple
// of 8, the last partial group is left out.
if (_demobyte.length()==8) { 
_bs.WriteBytes(new byte[]{(byte) (_binarytobyte(_demobyte))}, (int) (0), (int) (1));
_demobyte = "";
 };
 }
};
_bs.WriteBytes(new byte[]{(byte) (0x1d),(byte) (0x2f),(byte) (0x00)}, (int) (0), (int) (3));
_buffer = (byte[])(_concatbytes(_buffer,_bs.ToBytesArray()));
// The preview is drawn with no extra margin.
_appendbitmaptopreview(_bmp,(int) (0));
return "";
}
/**
 * Each item gets a leading space, so ["A", "B"] becomes " A B" with no line ending. The result is
 * added as one preview line, which stays empty for an empty list.
 */
public String  _addbuffer_list_write(anywheresoftware.b4a.objects.collections.List _array) throws Exception{
int _i = 0;
String _str = "";
_i = (int) (0);
_str = "";
{
final int step2 = 1;
final int limit2 = (int) (_array.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_str = _str+" "+BA.ObjectToString(_array.Get(_i));
 }
};
_buffer = (byte[])(_concatbytes(_buffer,_str.getBytes(_charsetname)));
_appendtopreview(_str);
return "";
}
/**
 * Appends each item followed by CRLF and adds one preview line per item; an empty list changes
 * neither.
 */
public String  _addbuffer_list_writeline(anywheresoftware.b4a.objects.collections.List _array) throws Exception{
int _i = 0;
String _str = "";
String _tmps = "";
_i = (int) (0);
_str = "";
_tmps = "";
{
final int step4 = 1;
final int limit4 = (int) (_array.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_tmps = BA.ObjectToString(_array.Get(_i));
_str = _str+_tmps+__c.CRLF;
_appendtopreview(_tmps);
 }
};
_buffer = (byte[])(_concatbytes(_buffer,_str.getBytes(_charsetname)));
return "";
}
/**
 * Builds ESC 'D' followed by 0x05 and 0x0f, then one character per entry of _tabsarray, then 0.
 * Entries above 127 may encode to more than one byte; under UTF-8, for example, 200 becomes two
 * bytes.
 */
public String  _addbuffer_tab(int[] _tabsarray) throws Exception{
String _buffer1 = "";
int _i = 0;
_buffer1 = BA.ObjectToString(__c.Chr((int) (0x1b)))+"D"+BA.ObjectToString(__c.Chr((int) (0x05)))+BA.ObjectToString(__c.Chr((int) (0x0f)))+BA.ObjectToString(__c.Chr((int) (0x00)));
{
final int step9 = 1;
final int limit9 = (int) (_tabsarray.length-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_buffer1 = _buffer1+BA.ObjectToString(__c.Chr(_tabsarray[_i]));
 }
};
_buffer1 = _buffer1+BA.ObjectToString(__c.Chr((int) (0x0)));
_buffer = (byte[])(_concatbytes(_buffer,_buffer1.getBytes(_charsetname)));
return "";
}
/**
 * Appends the text with no line ending and draws it as one preview line.
 */
public String  _addbuffer_write(String _str) throws Exception{
_buffer = (byte[])(_concatbytes(_buffer,_str.getBytes(_charsetname)));
_appendtopreview(_str);
return "";
}
public String  _addbuffer_writeline(String _str) throws Exception{
// CRLF is added before both the encoding and the preview call, so the preview text receives it
// too.
_str = _str+__c.CRLF;
_buffer = (byte[])(_concatbytes(_buffer,_str.getBytes(_charsetname)));
_appendtopreview(_str);
return "";
}
/**
 * Appends only the two bytes 29 and 92; the preview is unchanged.
 */
public String  _addbuffer_spacing() throws Exception{
_buffer = (byte[])(_concatbytes(_buffer,new byte[]{(byte) (29),(byte) (92)}));
return "";
}
/**
 * Copies the current preview into a taller bitmap and draws _bmp below it, scaled by the density
 * factor. Example: a 1-pixel preview, a 100 x 50 bitmap, factor 2 and no margin give a new height
 * of 1 + 50*2 = 101. The bitmap then fills x 48..248 (24 dip = 48 px) and y 1..101.
 */
public String  _appendbitmaptopreview(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _extramarginx) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _newbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
float _factor = 0f;
int y = 0;
int _bmpwidth = 0;
_newbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Pixels per dip; for example, 2.0 when 100 dip maps to 200 pixels.
_factor = (float) (1*__c.DipToCurrent((int) (100))/(double)100);
// The width stays _paperwidth, so a bitmap whose scaled width plus margin is wider is clipped in
// the preview.
_newbmp.InitializeMutable(_paperwidth,(int) (_previewbitmap.getHeight()+_bmp.getHeight()*_factor));
_previewcanvas.Initialize2((android.graphics.Bitmap)(_newbmp.getObject()));
// The old preview is drawn at its own size into the top of the new bitmap, so earlier content
// keeps its position.
_r.Initialize(__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_previewbitmap.getWidth(),_previewbitmap.getHeight());
_previewcanvas.DrawBitmap((android.graphics.Bitmap)(_previewbitmap.getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_r.getObject()));
y = _previewbitmap.getHeight();
_bmpwidth = (int) (_factor*_bmp.getWidth());
// Draws a white background for the new image at its scaled width; the part below the new bitmap's
// bottom is clipped.
_r.Initialize((int) (0),y,_bmpwidth,(int) (_previewbitmap.getHeight()+_bmp.getHeight()*_factor+__c.DipToCurrent((int) (24))+_factor*_extramarginx));
_previewcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),__c.Colors.White,__c.True,(float) (1));
_r.Initialize((int) ((__c.DipToCurrent((int) (24))+(_factor*_extramarginx))),_previewbitmap.getHeight(),(int) (__c.DipToCurrent((int) (24))+(_factor*_extramarginx)+_factor*_bmp.getWidth()),(int) (_previewbitmap.getHeight()+_bmp.getHeight()*_factor));
_previewcanvas.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_r.getObject()));
// The field now holds the canvas's bitmap, which the next append copies and replaces.
_previewbitmap = _previewcanvas.getBitmap();
return "";
}
/**
 * Copies the old preview into a bitmap 20 dip taller and draws the text in 14-size black
 * monospace. The text starts 24 dip from the left, with its baseline 3 dip above the new bottom.
 */
public String  _appendtopreview(String _tmps) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _newbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _fontheight = 0;
_newbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_fontheight = __c.DipToCurrent((int) (20));
_newbmp.InitializeMutable(_paperwidth,(int) (_previewbitmap.getHeight()+_fontheight));
_previewcanvas.Initialize2((android.graphics.Bitmap)(_newbmp.getObject()));
_r.Initialize(__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_previewbitmap.getWidth(),_previewbitmap.getHeight());
_previewcanvas.DrawBitmap((android.graphics.Bitmap)(_previewbitmap.getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_r.getObject()));
_r.Initialize((int) (0),_newbmp.getHeight(),_paperwidth,_previewbitmap.getHeight());
_previewcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),__c.Colors.White,__c.True,(float) (1));
_previewcanvas.DrawText(ba,_tmps,(float) (__c.DipToCurrent((int) (24))),(float) (_newbmp.getHeight()-__c.DipToCurrent((int) (3))),__c.Typeface.MONOSPACE,(float) (14),__c.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_previewbitmap = _previewcanvas.getBitmap();
return "";
}
/**
 * Runs when the write stream fails. It marks the printer as disconnected, then either reconnects
 * or raises SendingError.
 */
public void  _astream_error() throws Exception{
ResumableSub_AStream_Error rsub = new ResumableSub_AStream_Error(this);
rsub.resume(ba, null);
}
public static class ResumableSub_AStream_Error extends BA.ResumableSub {
public ResumableSub_AStream_Error(b4a.example.bt_printer parent) {
this.parent = parent;
}
b4a.example.bt_printer parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step. A Sleep returns from resume, and the next resume starts at the state
    // set just before it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.Log("Disconnect");
parent._connected = parent.__c.False;
parent._disconnected = parent.__c.True;
 if (true) break;

case 1:
this.state = 12;
// Attempts 1 and 2 lead to a reconnect; 0, or 3 and above, reset the counter and report the error.
// With three failing writes in a row: attempt 1 fails and reconnects, attempt 2 fails and
// reconnects, attempt 3 fails and SendingError is raised.
if (parent._sendattempts>0 && parent._sendattempts<3) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
parent.__c.Log("Reconnect to printer");
// Waits one second before reconnecting. _btconnection_connected then resends, because
// _sendattempts is still above zero.
parent.__c.Sleep(ba,this,1000);
this.state = 13;
return;
case 13:
this.state = 12;
parent._connecttoprinter(parent._connectedmac);
 if (true) break;

case 5:
this.state = 6;
parent._sendattempts = (int) (0);
 if (true) break;

case 6:
this.state = 11;
// SendingError receives the MAC of the printer that failed.
if (parent.__c.SubExists(ba,parent._eventtarget,parent._eventprefix+"SendingError")) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 11;
parent.__c.CallSubNew2(ba,parent._eventtarget,parent._eventprefix+"SendingError",(Object)(parent._connectedmac));
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
 if (true) break;
        }
    }
}
}
/**
 * Here _buffer is the parameter, not the print buffer field; it is logged as UTF-8.
 */
public String  _astream_newdata(byte[] _buffer) throws Exception{
__c.Log("Printer: "+__c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8"));
return "";
}
public String  _astream_terminated() throws Exception{
return "";
}
/**
 * Runs from innerInitialize, so the other subs rely on these defaults; for example, _concatbytes
 * needs a non-null, empty _buffer.
 */
public String  _class_globals() throws Exception{
_bluetoothadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_serial = new anywheresoftware.b4a.objects.Serial();
_streams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_devices = new anywheresoftware.b4a.objects.collections.List();
_eventtarget = new Object();
_eventprefix = "";
_charsetname = "";
_connectedmac = "";
_connected = __c.False;
_sendattempts = (int) (0);
_disconnected = __c.False;
_buffer = new byte[(int) (0)];
_previewbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_previewcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_paperwidth = __c.DipToCurrent((int) (320));
_const_audio_video = (int) (0x400);
_const_computer = (int) (0x100);
_const_health = (int) (0x900);
_const_imaging = (int) (0x600);
_const_misc = (int) (0);
_const_networking = (int) (0x300);
_const_peripheral = (int) (0x500);
_const_phone = (int) (0x200);
_const_toy = (int) (0x800);
_const_uncategorized = (int) (0x1f00);
_const_wearable = (int) (0x700);
_isdemo = __c.False;
_demodaysleft = (long) (0);
return "";
}
/**
 * Also resets the preview to a 1-pixel-high strip at the current paper width.
 */
public String  _clearbuffer() throws Exception{
_buffer = new byte[(int) (0)];
_previewbitmap.InitializeMutable(_paperwidth,__c.DipToCurrent((int) (1)));
return "";
}
/**
 * Reads the device class by reflection from the admin's LastDiscoveredDevice field and masks it
 * with 0xff00; for example, 0x0680 becomes 0x0600, the imaging code. Any failure leaves 0, the
 * same value as _const_misc.
 */
public String  _bluetooth_devicefound(String _name,String _mac) throws Exception{
b4a.example.bt_printer._nameandmac _nm = null;
int _deviceclass = 0;
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4j.object.JavaObject _jclass = null;
_nm = new b4a.example.bt_printer._nameandmac();
_nm.Name = _name;
_nm.Mac = _mac;
_devices.Add((Object)(_nm));
_deviceclass = 0;
try { _j = new anywheresoftware.b4j.object.JavaObject();
_j.setObject(_bluetoothadmin);
_j.setObject(_j.GetField("LastDiscoveredDevice"));
_jclass = new anywheresoftware.b4j.object.JavaObject();
_jclass.setObject(_j.RunMethod("getBluetoothClass",(Object[])(__c.Null)));
// keep only the major device class bits
_deviceclass = __c.Bit.And((int)(BA.ObjectToNumber(_jclass.RunMethod("getDeviceClass",(Object[])(__c.Null)))),(int) (0x0000ff00));
BA.ObjectToNumber(_jclass.RunMethod("getMajorDeviceClass",(Object[])(__c.Null)));
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
_deviceclass = 0;
 } 
;
if (__c.SubExists(ba,_eventtarget,_eventprefix+"DiscoveryNewPrinter")) { 
__c.CallSubNew3(ba,_eventtarget,_eventprefix+"DiscoveryNewPrinter",(Object)(_nm),(Object)(_deviceclass));};
return "";
}
/**
 * An empty _devices raises DiscoveryNoDeviceFound, otherwise DiscoveryFinished is raised; each is
 * called only if the target defines it.
 */
public String  _bluetooth_discoveryfinished() throws Exception{
if (_devices.getSize()==0) { 
if (__c.SubExists(ba,_eventtarget,_eventprefix+"DiscoveryNoDeviceFound")) { 
__c.CallSubNew(ba,_eventtarget,_eventprefix+"DiscoveryNoDeviceFound");};
 }else {
if (__c.SubExists(ba,_eventtarget,_eventprefix+"DiscoveryFinished")) { 
__c.CallSubNew(ba,_eventtarget,_eventprefix+"DiscoveryFinished");};
 };
return "";
}
public String  _btadmin_statechanged(int _oldstate,int _newstate) throws Exception{
__c.Log("Bluetooth state: "+BA.NumberToString(12));
return "";
}
/**
 * Receives the result of Serial.Connect. On success the stream is opened for writing only. A fresh
 * connect is reported as ConnectedToPrint(true); a reconnect during a send resends the buffer at
 * once. On failure, a send in progress is reported as DisconnectToPrint with the MAC, and
 * otherwise as ConnectedToPrint(false).
 */
public String  _btconnection_connected(boolean _ok) throws Exception{
if (_ok) { 
_streams.Initialize(ba,(java.io.InputStream)(__c.Null),_serial.getOutputStream(),"AStream");
_connected = __c.True;
if (_sendattempts==0) { 
if (__c.SubExists(ba,_eventtarget,_eventprefix+"ConnectedToPrint")) { 
__c.CallSubNew2(ba,_eventtarget,_eventprefix+"ConnectedToPrint",(Object)(__c.True));};}
else {
_sendbuffertoprinter();};
 }else {
if (_sendattempts>0) { 
if (__c.SubExists(ba,_eventtarget,_eventprefix+"DisconnectToPrint")) { 
__c.CallSubNew2(ba,_eventtarget,_eventprefix+"DisconnectToPrint",(Object)(_connectedmac));};
 }else {
if (__c.SubExists(ba,_eventtarget,_eventprefix+"ConnectedToPrint")) { 
__c.CallSubNew2(ba,_eventtarget,_eventprefix+"ConnectedToPrint",(Object)(__c.False));};
 };
_connected = __c.False;
 };
return "";
}
/**
 * Drops any current link, then starts an asynchronous connect whose result arrives in
 * _btconnection_connected. The MAC is stored before that result, so it is set even if the connect
 * fails.
 */
public String  _connecttoprinter(String _macaddress) throws Exception{
_serial.Disconnect();
_serial.Connect(ba,_macaddress);
_connectedmac = _macaddress;
__c.Log("Trying to connect to: ("+_macaddress+")");
return "";
}
/**
 * Both arrays must be non-null and either may be empty; for example, [1,2] and [3] give [1,2,3].
 */
public Object  _concatbytes(byte[] _array1,byte[] _array2) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
byte[] _array3 = null;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_array3 = new byte[(int) (_array1.length+_array2.length)];
_bc.ArrayCopy(_array1,(int) (0),_array3,(int) (0),_array1.length);
_bc.ArrayCopy(_array2,(int) (0),_array3,_array1.length,_array2.length);
return _array3;
}
/**
 * Returns the current preview object; later appends assign a new bitmap to the field.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _preview() throws Exception{
return _previewbitmap;
}
/**
 * Redraws the preview at its original size into a bitmap of the new width and the same height.
 * Narrowing crops the right side, widening leaves empty space on the right, and later appends use
 * the new width.
 */
public String  _setwidth(int _width) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _newbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_newbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_newbmp.InitializeMutable(_width,_previewbitmap.getHeight());
_previewcanvas.Initialize2((android.graphics.Bitmap)(_newbmp.getObject()));
_r.Initialize(__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_previewbitmap.getWidth(),_previewbitmap.getHeight());
_previewcanvas.DrawBitmap((android.graphics.Bitmap)(_previewbitmap.getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_r.getObject()));
_paperwidth = _width;
_previewbitmap = _previewcanvas.getBitmap();
return "";
}
/**
 * Writes a bitmap straight to the stream, bypassing _buffer and the preview, so a connection must
 * already be open.
 */
public void  _defineimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image) throws Exception{
ResumableSub_DefineImage rsub = new ResumableSub_DefineImage(this,_image);
rsub.resume(ba, null);
}
public static class ResumableSub_DefineImage extends BA.ResumableSub {
public ResumableSub_DefineImage(b4a.example.bt_printer parent,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image) {
this.parent = parent;
this._image = _image;
}
b4a.example.bt_printer parent;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _bits = "";
int[] _p = null;
int _x = 0;
int step11;
int limit11;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 27;
// Allowed outside demo mode, or in demo mode while days remain; otherwise only a toast is shown.
if (parent._isdemo && parent._demodaysleft>0 || parent._isdemo==parent.__c.False) { 
this.state = 3;
}else {
this.state = 26;
}if (true) break;

case 3:
this.state = 4;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (0));
_out.WriteBytes(new byte[]{(byte) (0x1d)}, (int) (0), (int) (1));
_out.WriteBytes(new byte[]{(byte) (0x2a)}, (int) (0), (int) (1));
// Width/8 and height as single bytes; for example, a 384 x 200 image gives 48 and 200.
_out.WriteBytes(new byte[]{(byte) (_image.getWidth()/(double)8)}, (int) (0), (int) (1));
_out.WriteBytes(new byte[]{(byte) (_image.getHeight())}, (int) (0), (int) (1));
_bits = "";
_p = new int[(int) (0)];
_p = parent._getpixels(_image,(int) (0),_image.getWidth(),(int) (0),(int) (0),_image.getWidth(),_image.getHeight());
 if (true) break;

case 4:
this.state = 19;
step11 = 1;
limit11 = (int) (_p.length-1);
_x = (int) (0) ;
this.state = 28;
if (true) break;

case 28:
this.state = 19;
// Same pixel loop as _addbuffer_bitmapalternativecoding, spread over states: 28 tests the bound
// and 29 advances _x.
if ((step11 > 0 && _x <= limit11) || (step11 < 0 && _x >= limit11)) this.state = 6;
if (true) break;

case 29:
this.state = 28;
_x = ((int)(0 + _x + step11)) ;
if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 14;
if (_p[_x]==-1) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 14;
_bits = _bits+"0";
 if (true) break;

case 11:
this.state = 14;
_bits = _bits+"1";
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 18;
// Every eighth bit completes a byte, most significant bit first; leftover bits at the end are left
// out.
if (_bits.length()==8) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_out.WriteBytes(new byte[]{(byte) (parent._binarytobyte(_bits))}, (int) (0), (int) (1));
_bits = "";
 if (true) break;

case 18:
this.state = 29;
 if (true) break;

case 19:
this.state = 24;
this.catchState = 23;
this.state = 21;
if (true) break;

case 21:
this.state = 24;
this.catchState = 23;
// A failure in these writes jumps to state 23, which logs it; both paths end at the log in state
// 24.
parent._streams.Write(new byte[]{});
parent._streams.Write(_out.ToBytesArray());
parent._streams.Write(new byte[]{(byte) (0x1d),(byte) (0x2f),(byte) (0x00)});
parent.__c.Sleep(ba,this,1000);
this.state = 30;
return;
case 30:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
parent.__c.Log("Error: "+parent.__c.LastException(ba).getMessage());
 if (true) break;

case 24:
this.state = 27;
this.catchState = 0;
parent.__c.Log("Printed and Close!");
 if (true) break;

case 26:
this.state = 27;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Demo library expired"),parent.__c.True);
 if (true) break;

case 27:
this.state = -1;
 if (true) break;
        }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * If Close throws, the error is only logged, and _connected and the serial link stay as they were.
 */
public String  _disconnect() throws Exception{
try { _streams.Close();
_connected = __c.False;
_serial.Disconnect();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.Log("Error: "+__c.LastException(ba).getMessage());
 } 
;
return "";
}
/**
 * Writes any buffered bytes, lets the stream send everything and close, waits one second, then
 * clears the buffer and preview and drops the serial link.
 */
public void  _flushallandclose() throws Exception{
ResumableSub_flushAllAndClose rsub = new ResumableSub_flushAllAndClose(this);
rsub.resume(ba, null);
}
public static class ResumableSub_flushAllAndClose extends BA.ResumableSub {
public ResumableSub_flushAllAndClose(b4a.example.bt_printer parent) {
this.parent = parent;
}
b4a.example.bt_printer parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 18;
// Uses the same demo gate as _defineimage.
if (parent._isdemo && parent._demodaysleft>0 || parent._isdemo==parent.__c.False) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 15;
this.catchState = 14;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
 if (true) break;

case 7:
this.state = 12;
// An empty buffer skips the write, but the stream is still closed and the link dropped.
if (parent._buffer.length>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._streams.Write(parent._buffer);
 if (true) break;

case 12:
this.state = 15;
parent._streams.SendAllAndClose();
parent.__c.Sleep(ba,this,1000);
this.state = 19;
return;
case 19:
this.state = 15;
// Runs only after the one-second wait; a failure in any earlier step jumps to state 14 and skips
// this cleanup.
parent._clearbuffer();
parent._connected = parent.__c.False;
parent._serial.Disconnect();
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
parent.__c.Log("Error: "+parent.__c.LastException(ba).getMessage());
 if (true) break;

case 15:
this.state = 18;
this.catchState = 0;
parent.__c.Log("Printed and Close!");
 if (true) break;

case 17:
this.state = 18;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Demo library expired"),parent.__c.True);
 if (true) break;

case 18:
this.state = -1;
 if (true) break;
        }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Copies the region into a new array of width*height ARGB ints, with _width as the row stride so
 * rows are packed back to back. Called with offset 0 and the full size, it returns every pixel in
 * row-major order.
 */
public int[]  _getpixels(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _offset,int _stride,int _x,int _y,int _width,int _height) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
int[] _newarr = null;
_j = new anywheresoftware.b4j.object.JavaObject();
_j.setObject((android.graphics.Bitmap)(_bmp.getObject()));
_newarr = new int[(int) (_width*_height)];
_j.RunMethod("getPixels",new Object[]{(Object)(_newarr),(Object)(_offset),(Object)(_width),(Object)(_x),(Object)(_y),(Object)(_width),(Object)(_height)});
return _newarr;
}
/**
 * Must be called before any other sub. It runs innerInitialize, which creates ba and sets every
 * default, then the demo check, then wires the Bluetooth objects to the BlueTooth and BTConnection
 * event names.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _target,String _prefix,String _charsetn) throws Exception{
innerInitialize(_ba);
double _readtick = 0;
if (_isdemo) { 
// The first start time is written only once, so later calls count from that same moment.
if (__c.File.Exists(__c.File.getDirInternal(),"07.dst")==__c.False) { 
__c.File.WriteString(__c.File.getDirInternal(),"07.dst",BA.NumberToString(__c.DateTime.getNow()));
 };
// Days left = (stored time + 14 days - now) / 8.64E7 ms + 1, truncated. The first day gives 15;
// after 13.5 days, 1.5 becomes 1; after 15.5 days, -0.5 becomes 0, which blocks _defineimage and
// _flushallandclose.
_readtick = Double.parseDouble(__c.File.ReadString(__c.File.getDirInternal(),"07.dst"));
// days left of a 14-day period (in ms) counted from the stored first start time
_demodaysleft = (long) ((_readtick+1209600000L-__c.DateTime.getNow())/8.64E7+1.0);
__c.ToastMessageShow(BA.ObjectToCharSequence("Demo: remain "+__c.SmartStringFormatter("1.0",(Object)(_demodaysleft))+" DAY"),__c.True);
 };
_bluetoothadmin.Initialize(ba,"BlueTooth");
_serial.Initialize("BTConnection");
_eventtarget = _target;
// For example, a prefix of "Printer" makes the callbacks "Printer_ConnectedToPrint",
// "Printer_SendTerminated" and so on.
_eventprefix = _prefix+"_";
_charsetname = _charsetn;
_devices.Initialize();
_previewbitmap.InitializeMutable(_paperwidth,__c.DipToCurrent((int) (1)));
return "";
}
/**
 * Expects exactly eight '0' or '1' characters; a shorter string makes substring throw. "10000001"
 * gives 128 + 1 = 129, which the callers' byte cast stores as -127 with the same bit pattern.
 */
public int  _binarytobyte(String _s) throws Exception{
// value of an 8-character string of binary digits, most significant first
return (int) (Double.parseDouble(_s.substring((int) (7),(int) (8)))*1+Double.parseDouble(_s.substring((int) (6),(int) (7)))*2+Double.parseDouble(_s.substring((int) (5),(int) (6)))*4+Double.parseDouble(_s.substring((int) (4),(int) (5)))*8+Double.parseDouble(_s.substring((int) (3),(int) (4)))*16+Double.parseDouble(_s.substring((int) (2),(int) (3)))*32+Double.parseDouble(_s.substring((int) (1),(int) (2)))*64+Double.parseDouble(_s.substring((int) (0),(int) (1)))*128);
}
/**
 * Re-initializes the Bluetooth objects, then rebuilds _devices from the paired-device map, taking
 * each key as the name and its value as the MAC. The list goes to ListPrinterAssociated, which
 * still runs when the list is empty.
 */
public String  _listpaireddevices() throws Exception{
anywheresoftware.b4a.objects.collections.Map _pairedmap = null;
anywheresoftware.b4a.objects.collections.List _keys = null;
String _n = "";
String _m = "";
b4a.example.bt_printer._nameandmac _info = null;
int _key = 0;
_bluetoothadmin.Initialize(ba,"BlueTooth");
_serial.Initialize("BTConnection");
_keys = new anywheresoftware.b4a.objects.collections.List();
_pairedmap = new anywheresoftware.b4a.objects.collections.Map();
_pairedmap = _serial.GetPairedDevices();
_devices.Initialize();
_keys.Initialize();
{
final int step11 = 1;
final int limit11 = (int) (_pairedmap.getSize()-1);
_key = (int) (0) ;
for (;(step11 > 0 && _key <= limit11) || (step11 < 0 && _key >= limit11) ;_key = ((int)(0 + _key + step11))  ) {
_keys.Add(_pairedmap.GetKeyAt(_key));
_n = BA.ObjectToString(_pairedmap.GetKeyAt(_key));
_m = BA.ObjectToString(_pairedmap.GetValueAt(_key));
__c.Log(_n+" -> "+_m);
_info = new b4a.example.bt_printer._nameandmac();
_info.Name = _n;
_info.Mac = _m;
_devices.Add((Object)(_info));
 }
};
if (__c.SubExists(ba,_eventtarget,_eventprefix+"ListPrinterAssociated")) { 
__c.CallSubNew2(ba,_eventtarget,_eventprefix+"ListPrinterAssociated",(Object)(_devices));};
return "";
}
/**
 * If Bluetooth is off, it asks to enable it. It raises BluetoothIsDisabled when the request is
 * accepted and logs when it is refused. Discovery starts either way, and found devices arrive
 * through _bluetooth_devicefound into the freshly emptied _devices. A failed start raises
 * ErrorDiscovery.
 */
public String  _discoverprinters() throws Exception{
if (!_bluetoothadmin.IsEnabled()) { 
if (!_bluetoothadmin.Enable()) { 
__c.Log("Error enabling Bluetooth adapter.");
 }else if (__c.SubExists(ba,_eventtarget,_eventprefix+"BluetoothIsDisabled")) { 
__c.CallSubNew(ba,_eventtarget,_eventprefix+"BluetoothIsDisabled");
 };
 }else {
_btadmin_statechanged((int) (12),(int) (0));
 };
_devices.Initialize();
if (!_bluetoothadmin.StartDiscovery()) { 
if (__c.SubExists(ba,_eventtarget,_eventprefix+"ErrorDiscovery")) { 
__c.CallSubNew(ba,_eventtarget,_eventprefix+"ErrorDiscovery");};
 }else {
__c.Log("Searching for devices...");
 };
return "";
}
public boolean  _isconnected() throws Exception{
return _connected;
}
/**
 * Writes 0x1b 0x40, then 0x1d 0x76 0x30 0x00, then the row width in bytes and the height as
 * little-endian 16-bit values, then the rows. Example: width 100, margin 20, height 300. The
 * margin becomes 16 pixels (2 bytes), the row width is 107/8 + 2 = 15.375, cast to 15, and the
 * header bytes are 15, 0, 44, 1.
 */
public byte[]  _rasterbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _extramarginx) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _bs = null;
int _bytwidth = 0;
double _marginbytes = 0;
int _rowbytes = 0;
byte[] _b = null;
int _y = 0;
int _byt = 0;
int _blank = 0;
byte _byte = 0;
int _bit = 0;
int _x = 0;
__c.Log("rastering2 bitmap: width="+BA.NumberToString(_bmp.getWidth())+" height="+BA.NumberToString(_bmp.getHeight()));
_bs = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bs.InitializeToBytesArray((int) (0));
_bs.WriteBytes(new byte[]{(byte) (0x1b),(byte) (0x40)}, (int) (0), (int) (2));
// Rounds the margin down to a multiple of 8 so it fills whole bytes; for example, 20 becomes 16.
_bytwidth = __c.Bit.And(_extramarginx,(int) (0xfff8));
_bs.WriteBytes(new byte[]{(byte) (0x1d),(byte) (0x76),(byte) (0x30),(byte) (0x00)}, (int) (0), (int) (4));
_marginbytes = _bytwidth/(double)8;
_rowbytes = (int) (((_bmp.getWidth()+7)/(double)8)+_marginbytes);
_b = new byte[(int) (4)];
_b[(int) (0)] = (byte) (__c.Bit.And(_rowbytes,0xff));
_b[(int) (1)] = (byte) (__c.Bit.ShiftRight(_rowbytes,(int) (8)));
_b[(int) (2)] = (byte) (__c.Bit.And(_bmp.getHeight(),0xff));
_b[(int) (3)] = (byte) (__c.Bit.ShiftRight(_bmp.getHeight(),(int) (8)));
_bs.WriteBytes(_b,(int) (0),(int) (4));
// each row: margin bytes, then 8 pixels per byte (leftmost pixel in the high bit), non-white pixels set
{
final int step2 = 1;
final int limit2 = (int) (_bmp.getHeight()-1);
_y = (int) (0) ;
for (;(step2 > 0 && _y <= limit2) || (step2 < 0 && _y >= limit2) ;_y = ((int)(0 + _y + step2))  ) {
{
final int step3 = 1;
final int limit3 = (int) (_marginbytes-1.0);
_byt = (int) (0) ;
for (;(step3 > 0 && _byt <= limit3) || (step3 < 0 && _byt >= limit3) ;_byt = ((int)(0 + _byt + step3))  ) {
_bs.WriteBytes(new byte[]{(byte) (0x00)}, (int) (0), (int) (1));
 }
};
{
final int step6 = 8;
final int limit6 = (int) (_bmp.getWidth()-1);
_blank = (int) (0) ;
// Steps 8 pixels at a time. For width 100 it runs at 0, 8, ..., 96, giving 13 bytes; the 4 bits
// past the edge in the last byte stay 0.
for (;(step6 > 0 && _blank <= limit6) || (step6 < 0 && _blank >= limit6) ;_blank = ((int)(0 + _blank + step6))  ) {
_byte = (byte) (0);
for (_bit = 0; _bit <= 7; _bit++) {
_x = _blank+_bit;
if (_x<_bmp.getWidth()) { 
// Alpha is ignored; only pure white RGB is blank, so transparent white stays blank while
// transparent black prints.
if (__c.Bit.And(_bmp.GetPixel(_x,_y),0x00ffffff)!=0x00ffffff) { 
_byte = (byte) (__c.Bit.Or(_byte,__c.Bit.ShiftRight((int) (128),_bit)));
 };
 };
 }
_bs.WriteBytes(new byte[]{_byte}, (int) (0), (int) (1));
 }
};
 }
};
return _bs.ToBytesArray();
}
/**
 * Writes 27 64 straight to the stream, bypassing _buffer; a failure is only logged.
 */
public String  _resetnowprinter() throws Exception{
try { _streams.Write(new byte[]{(byte) (27),(byte) (64)});
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
__c.Log("Error: "+__c.LastException(ba).getMessage());
 } 
;
return "";
}
/**
 * Sends the whole buffer, then after a two-second wait either clears it or keeps it, depending on
 * whether an error arrived meanwhile.
 */
public void  _sendbuffertoprinter() throws Exception{
ResumableSub_SendBufferToPrinter rsub = new ResumableSub_SendBufferToPrinter(this);
rsub.resume(ba, null);
}
public static class ResumableSub_SendBufferToPrinter extends BA.ResumableSub {
public ResumableSub_SendBufferToPrinter(b4a.example.bt_printer parent) {
this.parent = parent;
}
b4a.example.bt_printer parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._disconnected = parent.__c.False;
 if (true) break;

case 1:
this.state = 31;
// Runs only outside demo mode, unlike the image and flush subs, which also allow demo mode while
// days remain.
if (parent._isdemo==parent.__c.False) { 
this.state = 3;
}else {
this.state = 30;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 17;
this.catchState = 16;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 16;
 if (true) break;

case 7:
this.state = 14;
if (parent._buffer.length>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Counted before the write, so _astream_error sees this attempt's number.
parent._sendattempts = (int) (parent._sendattempts+1);
parent._streams.Write(parent._buffer);
// printer delay
parent.__c.Sleep(ba,this,2000);
this.state = 32;
return;
case 32:
this.state = 10;
 if (true) break;

case 10:
this.state = 13;
// _disconnected is set by _astream_error or by a failed write. If it is still false after the
// wait, the send counts as done and the buffer and preview are cleared.
if (parent._disconnected==parent.__c.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._sendattempts = (int) (0);
parent._clearbuffer();
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 17;
 if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
parent.__c.Log("Error: "+parent.__c.LastException(ba).getMessage());
parent._connected = parent.__c.False;
parent._disconnected = parent.__c.True;
 if (true) break;

case 17:
this.state = 28;
this.catchState = 0;
// On success, or with an empty buffer, SendTerminated is raised. After an error the buffer is kept
// and only the attempt count is logged.
if (parent._disconnected==parent.__c.False) { 
this.state = 19;
}else {
this.state = 27;
}if (true) break;

case 19:
this.state = 20;
parent._buffer = new byte[(int) (0)];
 if (true) break;

case 20:
this.state = 25;
if (parent.__c.SubExists(ba,parent._eventtarget,parent._eventprefix+"SendTerminated")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 25;
parent.__c.CallSubNew(ba,parent._eventtarget,parent._eventprefix+"SendTerminated");
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
parent.__c.Log(""+BA.NumberToString(parent._sendattempts));
 if (true) break;

case 28:
this.state = 31;
 if (true) break;

case 30:
this.state = 31;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Demo library - Sorry not available"),parent.__c.True);
 if (true) break;

case 31:
this.state = -1;
 if (true) break;
        }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Stores the sender and returns SubNotFound for every name, so this method dispatches no sub.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
