# pin-ids.pl R.java NAMES RES: writes RES/values/zz_public.xml, pinning each R.java name that some resource
# (the app's RES or the libraries' NAMES, "type name" lines) defines to its id; prints "pin TYPE NAME ID".
# aapt 1 aborts ("First type is not attr!") unless type id 0x01 holds attr or nothing, and it gives every
# type without a <public> entry the lowest free type id; so each type keeps R.java's type id (its first
# name pinned there when R.java pins none of it) and types R.java lacks go into free ids from 0x02 up.
use strict; use warnings;
my ($rjava, $names, $res) = @ARGV;
my %real;
open my $N, '<', $names or die; while (<$N>) { chomp; my ($t, $n) = split / /, $_, 2; (my $j = $n) =~ s/[.:-]/_/g; $real{"$t $j"} = $n; } close $N;
my %tagtype = (string=>'string', 'string-array'=>'array', 'integer-array'=>'array', array=>'array', plurals=>'plurals',
  color=>'color', dimen=>'dimen', bool=>'bool', integer=>'integer', style=>'style', attr=>'attr', drawable=>'drawable');
for my $dir (glob "$res/*") {
  my ($dt) = ($dir =~ m{/([a-z]+)[^/]*$}); next unless $dt;
  for my $f (glob "$dir/*") {
    local $/; open my $F, '<', $f or next; my $x = <$F>; close $F;
    if ($dt ne 'values') {
      my ($n) = ($f =~ m{/([^/.]+)[^/]*$}); $real{"$dt $n"} = $n;
      $real{"id $1"} = $1 while $x =~ /\@\+id\/([\w.]+)/g;
      next;
    }
    while ($x =~ m{<(\w[\w-]*)\s[^>]*?\bname="([^"]+)"[^>]*>}g) {
      my ($tag, $n) = ($1, $2); my $t = $tagtype{$tag};
      $t = $1 if $tag eq 'item' && $& =~ /\btype="([^"]+)"/;
      if ($t) { (my $j = $n) =~ s/[.:-]/_/g; $real{"$t $j"} = $n; }
    }
  }
}
open my $R, '<', $rjava or die; my $src = do { local $/; <$R> }; close $R;
$src =~ s/private\s+\w+\(\)\s*\{\s*\}//g;
my (@pub, %tid, %pinned);
while ($src =~ /static\s+final\s+class\s+(\w+)\s*\{([^{}]*)\}/gs) {
  my ($type, $body) = ($1, $2); next if $type eq 'styleable';
  while ($body =~ /static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(\d+)\s*;/g) {
    my ($j, $v) = ($1, $2); $tid{$type} = ($v >> 16) & 0xff;
    my $n = $real{"$type $j"}; next unless defined $n;
    push @pub, sprintf('<public type="%s" name="%s" id="0x%08x"/>', $type, $n, $v); $pinned{$type}++;
    print "pin $type $j $v\n";
  }
}
my %first; for my $k (sort keys %real) { my ($t) = split / /, $k; $first{$t} //= $real{$k}; }
my %used = map { $tid{$_} => 1 } keys %tid; my $next = 2;
for my $t (sort keys %first) {
  next if $pinned{$t};
  my $ti = $tid{$t};
  if (!defined $ti) { $next++ while $used{$next}; $ti = $next; $used{$ti} = 1; }
  push @pub, sprintf('<public type="%s" name="%s" id="0x7f%02x0000"/>', $t, $first{$t}, $ti);
}
open my $P, '>', "$res/values/zz_public.xml" or die;
print $P "<resources>\n", join("\n", @pub), "\n</resources>\n"; close $P;
print "pinned ", scalar(@pub), " names\n";
