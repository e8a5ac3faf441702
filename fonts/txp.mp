% txp: the characters of ss, one after another along the path pth.
% Each is a label in defaultfont, xscaled xs*sf, yscaled ys*sf, slanted sl, turned to the path's
% direction and moved hy bp off the path along its normal. The first starts tt bp along the path;
% sep bp more than their widths stand between letters. They are drawn in colour cl; when ln > 0
% the path is drawn too, with a pen of ln bp in colour lc. alt is taken and not used. A space
% is not drawn; it takes a third of the font's size.
vardef txp(expr ss, pth, xs, ys, sl, sf, hy, tt, sep, cl, lc, ln, alt) =
  save s, w, t, c, q, d;
  numeric s, w, t; picture c; pair q, d;
  if ln > 0: draw pth withpen pencircle scaled ln withcolor lc; fi
  s := tt;
  for k = 0 upto length ss - 1:
    if substring (k, k + 1) of ss = " ":
      w := (fontsize defaultfont) * defaultscale / 3 * xs * sf;
    else:
      c := thelabel(substring (k, k + 1) of ss, origin) xscaled (xs * sf) yscaled (ys * sf) slanted sl;
      w := xpart (lrcorner c - llcorner c);
      t := arctime (s + w / 2) of pth;
      q := point t of pth;
      d := direction t of pth;
      draw c rotated angle d shifted (q + hy * unitvector (d rotated 90)) withcolor cl;
    fi
    s := s + w + sep;
  endfor
enddef;
