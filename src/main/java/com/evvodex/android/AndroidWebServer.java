/*
 * Serves one fixed HTML page over HTTP from inside the app, using NanoHTTPD. Every request gets
 * the same page, built as a string in serve, and the server keeps no state between requests. The
 * page has a number field capped at 16 digits and a search button. The button's handler reads the
 * field and passes its value to a JavaScript object named HTMLOUT. HTMLOUT is not defined in the
 * page, so whatever loads the page has to supply it. StarterApplication starts one instance on a
 * fixed port when the process starts.
 */
package com.evvodex.android;

import fi.iki.elonen.NanoHTTPD;

class AndroidWebServer extends NanoHTTPD {

    /**
     * Stores the host name and port to bind; NanoHTTPD opens the listening socket only when start
     * is called.
     */
    public AndroidWebServer(String hostname, int port) {
        super(hostname, port);
    }

    /**
     * Listens on the given port with no host name, which is the form StarterApplication uses.
     */
    AndroidWebServer(int port) {
        super(port);
    }

    /**
     * The session is never read, so the URI, method, headers and body make no difference: every
     * path, including the stylesheet and script paths the page links, gets this same HTML.
     */
    @Override
    public Response serve(NanoHTTPD.IHTTPSession session) {

        // The number field's oninput trims input longer than maxLength, because browsers ignore
        // maxlength on number inputs. The button calls saveId, which forwards the field's value to
        // HTMLOUT.nextScreen. The reCAPTCHA widget is rendered explicitly into the
        // kpu_search_captcha div once the script loaded near the end calls recaptchaCallback.
        String page = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "    <title>Term & Conditions</title>\n" +
                "    <link href=\"/webFiles/node_modules/bootstrap/dist/css/bootstrap.min.css\" rel=\"stylesheet\">\n" +
                "    <style>\n" +
                "\t\t  body {\n" +
                "    \t\ttext-align: center;\n" +
                "\t\t  }\n" +
                "\n" +
                "\t\t  .btn-primary{\n" +
                "\t\t  \theight: 40px;\n" +
                "\t\t  \twidth: 100px;\n" +
                "\t\t  \tvertical-align: center;\n" +
                "\t\t  \tpadding-bottom:10px;\n" +
                "\t\t  \ttext-align: center;\n" +
                "\t\t  \tfont-size: 15px;\n" +
                "\t\t  }\n" +
                "\t\t\t.btn-primary.raised:active, .btn-primary.raised.active {\n" +
                "\t\t\t\tbackground: #33a6cc;\n" +
                "\t\t\t\tbox-shadow: none;\n" +
                "\t\t\t\tmargin-bottom: -3px;\n" +
                "\t\t\t\tmargin-top: 3px;\n" +
                "\t\t\t}\n" +
                "\t  </style>\n" +
                "\n" +
                "    <script src=\"/webFiles/node_modules/jquery/js/jquery.min.js\"></script>\n" +
                "\n" +
                "\n" +
                "</head>\n" +
                "\n" +
                "<body>\n" +
                "\n" +
                "<form target=\"iframer\" action=\"https://data.kpu.go.id/ss8.php\" method=\"post\" id=\"FormSearch\" name=\"FormSearch\">\n" +
                "    <input type=\"hidden\" name=\"wilayah_id\" value=\"0\" />\n" +
                "    <input type=hidden name=\"page\" value=>\n" +
                "    <div class=\"container\" align=\"center\">\n" +
                "        <div style=\"width:100%;\">\n" +
                "            <br>\n" +
                "            <label for=\"nik_global\">Nomor KTP : </label><br>\n" +
                "            <input type=\"number\" id=\"nik_global\" name=\"nik_global\" class=\"form-control\" oninput=\"javascript: if (this.value.length > this.maxLength) this.value = this.value.slice(0, this.maxLength);\"\n" +
                "                   type = \"number\"\n" +
                "                   maxlength = \"16\" />\n" +
                "\n" +
                "            <div id=\"kpu_search_captcha\" style=\"transform:scale(0.64);-webkit-transform:scale(0.64);\"></div>\n" +
                "            <br>\n" +
                "            <div class=\"form-group\">\n" +
                "                <div class=\"col-sm-offset-2 col-sm-10\">\n" +
                "                    <button type=\"input\" name=\"cmd\" value=\"Cari.\" class=\"btn btn-primary btn-lg raised\" onclick=\"saveId('1');\">Cari</button>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "\n" +
                "        </div>\n" +
                "    </div>\n" +
                "</form>\n" +
                "\n" +
                "<script type=\"text/javascript\">\n" +
                " var recaptchaCallback = function() {\n" +
                " grecaptcha.render('kpu_search_captcha', {\n" +
                " 'sitekey' : 'YOUR_RECAPTCHA_SITE_KEY'\n" +
                " });\n" +
                " };\n" +
                "</script>\n" +
                "\n" +
                "<script language=\"JavaScript\">\n" +
                "$(document).ready(function () {\n" +
                "    $(\"inputlenght\").attr('maxlength', '16');\n" +
                "});\n" +
                "</script>\n" +
                "\n" +
                "<script type=\"text/javascript\">\n" +
                "\t  \tfunction saveId(_id)\n" +
                "\t\t{\n" +
                "\t\t\tvar vnik = document.getElementById(\"nik_global\").value;\n" +
                "\n" +
                "    \t\tHTMLOUT.nextScreen(vnik);\n" +
                "\t\t}\n" +
                "  </script>\n" +
                "<script src=\"https://www.google.com/recaptcha/api.js?onload=recaptchaCallback&render=explicit&hl=id\" async defer></script>\n" +
                "<script src=\"/webFiles/node_modules/bootstrap/dist/js/bootstrap.min.js\"></script>\n" +
                "\n" +
                "</body>\n" +
                "</html>\n";

        // Called with only a string, newFixedLengthResponse answers 200 OK with an HTML MIME type
        // and sets the content length from the encoded body.
        return newFixedLengthResponse(page);

    }
}
