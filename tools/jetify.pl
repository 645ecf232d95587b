# jetify.pl MAP < NUL-separated file names: rewrites support-library type names to androidx in *.class
# files (constant pool Utf8 entries) and *.xml files, with MAP lines "android/support/x/Y androidx/x/Y".
use strict; use warnings;
my %map; open my $M, '<', shift or die; while (<$M>) { chomp; my ($f, $t) = split / /; $map{$f} = $t; } close $M;
my %size = (3=>4, 4=>4, 5=>8, 6=>8, 7=>2, 8=>2, 16=>2, 19=>2, 20=>2, 9=>4, 10=>4, 11=>4, 12=>4, 17=>4, 18=>4, 15=>3);
sub sl { my $k = shift; exists $map{$k} ? $map{$k} : $k }
sub dot { my $k = shift; (my $s = $k) =~ tr{.}{/}; return $k unless exists $map{$s}; (my $r = $map{$s}) =~ tr{/}{.}; $r }
sub fix { my $s = shift; $s =~ s{(android/support/[A-Za-z0-9_/]+)}{sl($1)}ge; $s =~ s{(android\.support\.[A-Za-z0-9_.]+)}{dot($1)}ge; $s }
sub class_file {
  my $d = shift; my $cnt = unpack('n', substr($d, 8, 2)); my $pos = 10; my $out = substr($d, 0, 10);
  for (my $i = 1; $i < $cnt; $i++) {
    my $tag = ord(substr($d, $pos, 1));
    if ($tag == 1) {
      my $len = unpack('n', substr($d, $pos + 1, 2)); my $u = fix(substr($d, $pos + 3, $len));
      $out .= "\x01" . pack('n', length $u) . $u; $pos += 3 + $len;
    } else {
      my $sz = $size{$tag} // die "constant pool tag $tag\n";
      $out .= substr($d, $pos, 1 + $sz); $pos += 1 + $sz; $i++ if $tag == 5 || $tag == 6;
    }
  }
  $out . substr($d, $pos)
}
local $/ = "\0";
while (my $f = <STDIN>) {
  chomp $f; open my $F, '<:raw', $f or die; my $d = do { local $/; <$F> }; close $F;
  next unless index($d, 'android/support/') >= 0 || index($d, 'android.support.') >= 0;
  my $o = $f =~ /\.class$/ ? class_file($d) : fix($d);
  if ($o ne $d) { open my $O, '>:raw', $f or die; print $O $o; close $O; }
}
