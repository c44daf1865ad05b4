// Stand-in for pridetia.comercial.httputils2service (B4A OkHttpUtils2 service): only the type; httpjob sends its own requests and raises JobDone.
package pridetia.comercial;

public class httputils2service {
}
