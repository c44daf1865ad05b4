package pridetia.comercial;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part, played on Robolectric: Android records startActivity / startService; this runs them, keeps the
 * activities' back stack, idles the main looper, and reads what the screen shows.
 * Run alone it starts the program and prints main's screen: mvn -q test -Dtest=Host
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
    /**
     * Back stack with the top last; activities enter and leave it only in run().
     */
    static final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * One controller per service class, created on its first start.
     */
    static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** Intents for other apps (dialer, share, camera, settings): recorded for the tests to read. */
    static final ArrayList<Intent> external = new ArrayList<>();

    @Test
    public void start() {
        start_();
        System.out.println(screen());
        assertTrue(screen().contains("Configurações"));
    }

    /** A fresh start of the program: the launcher activity, with the location permission granted and external storage mounted. */
    public static main start_() {
        // Clears what a previous test left before main launches.
        reset();
        // Granted before main starts, so location features find the permission already given.
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // setup() runs create, start and resume.
        stack.add(Robolectric.buildActivity(main.class).setup());
        run();
        return (main) stack.get(0).get();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what the app started or finished until nothing is left, letting the main looper idle. */
    public static void run() {
        ShadowApplication sa = shadowOf(app());
        // At most 500 rounds, each idling 10 ms first; an app that keeps starting components fails
        // instead of looping forever.
        for (int guard = 0; guard < 500; guard++) {
            idle(10);
            // In each round services are started before activities.
            Intent i = sa.getNextStartedService();
            if (i != null) {
                startService(i);
                continue;
            }
            i = sa.getNextStartedActivity();
            if (i != null) {
                launch(i);
                continue;
            }
            // A finishing top is destroyed and the activity below is brought back to the front.
            if (!stack.isEmpty() && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty())
                    stack.get(stack.size() - 1).restart().resume().visible();
                continue;
            }
            return;
        }
        throw new IllegalStateException("the app keeps starting components");
    }

    private static void startService(Intent i) {
        Class<?> c = cls(i);
        if (c == null) {
            external.add(i);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Service> sc = (Class<? extends Service>) c;
        ServiceController<? extends Service> s = services.get(sc);
        if (s == null) {
            // Created once; later intents for the same class only deliver another start command.
            s = Robolectric.buildService(sc, i).create();
            services.put(sc, s);
        }
        s.withIntent(i).startCommand(0, 1);
    }

    private static void launch(Intent i) {
        Class<?> c = cls(i);
        if (c == null) {
            external.add(i);
            return;
        }
        if (!stack.isEmpty())
            stack.get(stack.size() - 1).pause().stop();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> ac = (Class<? extends Activity>) c;
        stack.add(Robolectric.buildActivity(ac, i).setup());
    }

    private static Class<?> cls(Intent i) {
        try {
            // Intents with no component, or naming a class outside the program, are recorded as
            // external.
            return i.getComponent() == null ? null : Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Lets the main looper run for the given milliseconds of clock time. */
    public static void idle(long ms) {
        // Advances the looper's clock; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (real time, up to 10 s) for background work such as HTTP to post its result, running the app meanwhile. */
    public static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 10 ms sleep give the 10 s. The condition is checked once more after a
        // last run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            run();
            Thread.sleep(10);
        }
        run();
        assertTrue("timed out", done.getAsBoolean());
    }

    public static Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The texts the top activity shows, one per line, in view order. */
    public static String screen() {
        StringBuilder sb = new StringBuilder();
        texts(top().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    static void texts(View v, StringBuilder sb) {
        // Hidden or gone views and everything inside them are skipped.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Empty texts add no line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The texts of the dialog shown last. */
    public static String dialog() {
        StringBuilder sb = new StringBuilder();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The texts of every dialog shown so far. */
    public static String shown() {
        StringBuilder sb = new StringBuilder();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            texts(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** Taps the view showing text (or its first clickable parent), then runs what follows. */
    public static void click(String text) {
        // The whole text must match, line breaks included; the first match in view order wins.
        View v = find(top().getWindow().getDecorView(), text);
        if (v == null)
            throw new AssertionError("no view shows \"" + text + "\" in:\n" + screen());
        // A text inside a tile may not be clickable itself, so the tap goes to its nearest
        // clickable ancestor.
        while (!v.isClickable() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        run();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** The first view of that class, in view order. */
    static <T> T first(View v, Class<T> c) {
        if (c.isInstance(v))
            return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = first(((ViewGroup) v).getChildAt(i), c);
            if (f != null)
                return f;
        }
        return null;
    }

    /** Types texto into the edit field of the dialog on screen now. */
    public static void escreve(String texto) {
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.EditText.class).setText(texto);
    }

    /** Taps the action with this id on the action bar (_acb) of the screen on top, then runs what follows. */
    public static void acao(int id) {
        // _acb is a public field of each screen with an action bar; its action views are tagged
        // with their ids.
        try {
            ((de.amberhome.SimpleActionBar.ActionBarWrapper) top().getClass().getField("_acb").get(top())).getObject().findViewWithTag(id).performClick();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        run();
    }

    /** Taps a button of the dialog on screen now (DialogInterface.BUTTON_*), then runs what follows. */
    public static void answer(int button) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        run();
    }

    /** For a modal dialog: the tap is queued before the call that shows it, and is delivered by its message loop. */
    public static void answerNext(int button) {
        new android.os.Handler(Looper.getMainLooper()).post(
                () -> ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
    }

    /** For a modal InputList: the pick of the item at index is queued before the tap that shows the list. */
    public static void pickNext(int index) {
        new android.os.Handler(Looper.getMainLooper()).post(
                () -> shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index));
    }

    /** For a modal dialog that is only to be closed: its dismissal is queued before the tap that shows it. */
    public static void dismissNext() {
        new android.os.Handler(Looper.getMainLooper()).post(() -> ShadowDialog.getLatestDialog().dismiss());
    }

    /** The device's GPS reports this position. */
    public static void posicao(double latitude, double longitude) {
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        shadowOf((android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** A client that the client lists show and open today: its cliente row and today's data load (ULTIMA_DATA). */
    public static void cliente(String codigo, String razao) {
        sql("INSERT INTO cliente (idCliente, razao_social, nome_fantasia, cidade, estado, logradouro, latitude, longitude, situacao) VALUES (?,?,?,'CIDADE','SP',?,-23.5,-46.6,1)",
                codigo, razao, razao, "RUA " + codigo);
        // ULTIMA_DATA is set to now in milliseconds.
        sql("UPDATE CONFIGURACOES SET ULTIMA_DATA=?", System.currentTimeMillis());
    }

    /** Runs a statement with its arguments on the app's database (test data). */
    public static void sql(String statement, Object... args) {
        // The arguments bind to the ? marks in order.
        anywheresoftware.b4a.objects.collections.List l = anywheresoftware.b4a.keywords.Common.ArrayToList(args);
        starter._vsql.ExecNonQuery2(statement, l);
    }

    /** The first column of the first row of a query on the app's database, or null. */
    public static String value(String query, String... args) {
        return starter._vsql.ExecQuerySingleResult2(query, args);
    }

    /** The company's server stand-in on a free port; the app's settings point at it for this seller, as Configurações saves them. */
    public static servidor.Servidor servidor(String vendedor, String senha) throws Exception {
        // Port 0 lets the system pick a free port.
        servidor.Servidor s = servidor.Servidor.start(0, null);
        // The in-memory parameters are set too, because the running program reads those and not
        // only the table.
        sql("UPDATE CONFIGURACOES SET CD_USUARIO=?, DS_SENHA=?, ID_AMBIENTE='N', END_ACESSO=?", vendedor, senha, s.endereco());
        utils._set_parametro(starter.processBA, "USUARIO_ACESSO", vendedor);
        utils._set_parametro(starter.processBA, "ENDERECO_ACESSO", s.endereco());
        return s;
    }

    /** Android keeps the app's statics between tests of one run; a fresh start has them as the class loader left them. */
    static void reset() {
        stack.clear();
        services.clear();
        external.clear();
        // Drops messages still queued on B4A's handler from the previous test.
        anywheresoftware.b4a.BA.handler.removeCallbacksAndMessages(null);
        try {
            // Three parents up from pridetia/comercial/main.class is the root the package folders
            // sit under.
            File root = new File(ClassLoader.getSystemResource("pridetia/comercial/main.class").toURI()).getParentFile().getParentFile().getParentFile();
            for (String pkg : new String[] {"pridetia/comercial", "b4a/example", "b4a/example3"}) {
                File[] files = new File(root, pkg).listFiles();
                // A missing package folder lists null and is skipped.
                for (File f : files == null ? new File[0] : files)
                    if (f.getName().endsWith(".class"))
                        resetStatics(Class.forName(pkg.replace('/', '.') + "." + f.getName().replace(".class", "")));
            }
            Field topActivity = anywheresoftware.b4a.BA.SharedProcessBA.class.getDeclaredField("topActivity");
            // No activity counts as on top until main starts again.
            topActivity.set(null, null);
            Field waiting = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class.getDeclaredField("waiting");
            // A private static list, emptied like the other statics.
            waiting.setAccessible(true);
            ((ArrayList<?>) waiting.get(null)).clear();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void resetStatics(Class<?> c) throws IllegalAccessException {
        boolean component = Activity.class.isAssignableFrom(c) || Service.class.isAssignableFrom(c);
        for (Field f : c.getDeclaredFields()) {
            int m = f.getModifiers();
            // Final and synthetic fields keep their values, and so does a non-component class's
            // static of its own type.
            if (!Modifier.isStatic(m) || Modifier.isFinal(m) || f.isSynthetic() || (f.getType() == c && !component))
                continue;
            f.setAccessible(true);
            Class<?> t = f.getType();
            // A one-element array of the field's type holds that type's default: 0, false or null.
            // isFirst becomes true, so the next creation runs as the first.
            f.set(null, f.getName().equals("isFirst") ? Boolean.TRUE : java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(t, 1), 0));
        }
    }
}
