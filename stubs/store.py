# Stand-in app store on localhost: a page with its VERSION for each APP_ID, 404 for other ids.
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

versions = dict(app.split("=", 1) for app in sys.argv[2:])


class Store(BaseHTTPRequestHandler):
    def do_GET(self):
        version = versions.get(self.path.split("id=")[-1])
        self.send_response(200 if version else 404)
        self.end_headers()
        if version:
            self.wfile.write(f"<div>Current Version</div><span>{version}</span>".encode())


server = HTTPServer(("127.0.0.1", int(sys.argv[1])), Store)
print(server.server_port, flush=True)
server.serve_forever()
