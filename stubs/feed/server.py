# A stand-in for Blogger's JSON feeds and the push send endpoint, for running the app here.
"""Serves the posts and pages of a data file in Blogger's JSON feed shape, the team images in
img/ beside this file, and POST /fcm/send (accepted only with "Authorization: key=<--key>").
The data file is read on each request. Usage:
    python3 stubs/feed/server.py --port 8080 --data stubs/feed/sample.json --key SOMEKEY
"""
import argparse
import itertools
import json
import os
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

IMG_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "img")
MESSAGE_IDS = itertools.count(1000001)


def link(rel, kind, href, title=None):
    item = {"rel": rel, "type": kind, "href": href}
    if title is not None:
        item["title"] = title
    return item


def entry(item, base, blog, kind):
    """One post ("post") or page ("page") of the data file as a Blogger entry."""
    own = "%s/feeds/%s/%ss/default/%s" % (base, blog, kind, item["id"])
    alternate = "%s/%s/%s.html" % (base, "p" if kind == "page" else "posts", item["id"])
    content = re.sub(r'(?<![\w:/.])/img/', base + "/img/", item.get("content", ""))
    out = {"id": {"$t": "tag:blogger.com,1999:blog-1.%s-%s" % (kind, item["id"])},
           "published": {"$t": item["published"]},
           "updated": {"$t": item.get("updated", item["published"])}}
    if kind == "post":
        out["category"] = [{"scheme": "http://www.blogger.com/atom/ns#", "term": label}
                           for label in item.get("labels", [])]
    out["title"] = {"type": "text", "$t": item["title"]}
    out["content"] = {"type": "html", "$t": content}
    links = [link("edit", "application/atom+xml", own), link("self", "application/atom+xml", own),
             link("alternate", "text/html", alternate, item["title"])]
    if kind == "post":
        links[:0] = [link("replies", "application/atom+xml",
                          "%s/feeds/%s/%s/comments/default" % (base, blog, item["id"]), "Post Comments"),
                     link("replies", "text/html", alternate + "#comment-form", "0 Comments")]
    out["link"] = links
    return out


class Handler(BaseHTTPRequestHandler):
    def send_json(self, status, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        parts = [unquote(p) for p in urlsplit(self.path).path.strip("/").split("/")]
        base = "http://" + self.headers.get("Host", "127.0.0.1:%d" % self.server.server_port)
        if len(parts) == 2 and parts[0] == "img":
            return self.send_image(parts[1])
        if len(parts) < 4 or parts[0] != "feeds" or parts[2] not in ("posts", "pages") or parts[3] != "default":
            return self.send_error(404)
        with open(self.server.data_path, encoding="utf-8") as f:
            data = json.load(f)
        blog, kind, rest = parts[1], parts[2][:-1], parts[4:]
        items = data.get(parts[2], [])
        if kind == "post" and (not rest or (len(rest) == 2 and rest[0] == "-")):
            labels = []
            for post in items:
                labels += [l for l in post.get("labels", []) if l not in labels]
            chosen = [p for p in items if not rest or rest[1] in p.get("labels", [])]
            return self.send_json(200, {"feed": {"category": [{"term": l} for l in labels],
                                                 "entry": [entry(p, base, blog, kind) for p in chosen]}})
        if len(rest) == 1:
            for item in items:
                if str(item["id"]) == rest[0]:
                    return self.send_json(200, {"entry": entry(item, base, blog, kind)})
        self.send_error(404)

    def send_image(self, name):
        path = os.path.join(IMG_DIR, os.path.basename(name))
        if name != os.path.basename(name) or not os.path.isfile(path):
            return self.send_error(404)
        with open(path, "rb") as f:
            data = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "image/png" if name.endswith(".png") else "application/octet-stream")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        if urlsplit(self.path).path.rstrip("/") != "/fcm/send":
            return self.send_error(404)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            push = json.loads(body.decode("utf-8"))
        except ValueError:
            push = None
        if self.headers.get("Authorization") != "key=" + self.server.key or not isinstance(push, dict):
            return self.send_json(401, {"error": "Unauthorized"})
        message_id = next(MESSAGE_IDS)
        print("push %d to %s: %s" % (message_id, push.get("to"), json.dumps(push.get("data", push))), flush=True)
        self.send_json(200, {"message_id": message_id})


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "sample.json"))
    parser.add_argument("--key", required=True)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.data_path, server.key = args.data, args.key
    print("serving %s on http://127.0.0.1:%d" % (args.data, args.port), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
